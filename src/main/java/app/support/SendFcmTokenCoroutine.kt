package app.support

import app.fcm.FcmToken
import com.bumptech.glide.load.data.i_2
import com.dorterel.transfer.core.workers.SendFcmTokenWorker
import java.util.concurrent.TimeUnit

class SendFcmTokenCoroutine(
    private val viewModel: MainViewModel,
) : suspend (Pair<FcmToken, Boolean>) -> Unit {

    override suspend fun invoke(outcome: Pair<FcmToken, Boolean>) {
        if (!outcome.second) {
            return
        }

        val event = outcome.first

        if (event.flag) {
            return
        }

        val token = event.token
        val provider = viewModel.navigation.permissionProvider
        // Replaces any pending token upload before scheduling a new one
        provider.trackingStore.A0("send_fcm_token_worker")
        val tagged = d5.u_2(SendFcmTokenWorker::class.java).a("send_fcm_token_worker")
        val constraintsBuilder = d5.d_2()
        constraintsBuilder.b()
        val constraints = constraintsBuilder.a()

        val timed = tagged.f(constraints).e(TimeUnit.MILLISECONDS)
        val dataBuilder = i_2(0)
        dataBuilder.a["token"] = token
        val inputData = dataBuilder.a()
        timed.c.e = inputData

        val workRequest = timed.b()
        provider.trackingStore.d0(workRequest)
    }
}
