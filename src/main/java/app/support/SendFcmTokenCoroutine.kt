/*
 * Suspend handler that takes a push token with a success flag and replaces any queued token upload
 * with a new one-time work request. It returns early unless the success flag is true and the
 * token's own flag is false. Otherwise it cancels all work under a fixed tag, then enqueues the
 * worker under that tag, limited to connected networks, with linear backoff and the token as input
 * data.
 */
package app.support

import app.push.PushToken
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import com.dorterel.transfer.core.workers.SendFcmTokenWorker
import java.util.concurrent.TimeUnit

class SendFcmTokenCoroutine(
    private val viewModel: PackagesViewModel,
) : suspend (Pair<PushToken, Boolean>) -> Unit {

    override suspend fun invoke(outcome: Pair<PushToken, Boolean>) {
        if (!outcome.second) {
            return
        }

        val event = outcome.first

        if (event.flag) {
            return
        }

        val token = event.token
        val provider = viewModel.cartManager.navigator
        // Replaces any pending token upload before scheduling a new one
        provider.workManager.cancelAllWorkByTag("send_fcm_token_worker")
        val tagged = OneTimeWorkRequest.Builder(SendFcmTokenWorker::class.java).addTag("send_fcm_token_worker")
        val constraintsBuilder = Constraints.Builder()
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
        val constraints = constraintsBuilder.build()

        // Linear backoff at the minimum interval means each retry waits that interval multiplied
        // by the attempt count.
        val timed = tagged.setConstraints(constraints).setBackoffCriteria(BackoffPolicy.LINEAR, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
        val dataBuilder = Data.Builder()
        dataBuilder.putString("token", token)
        val inputData = dataBuilder.build()
        timed.setInputData(inputData)

        val workRequest = timed.build()
        provider.workManager.enqueue(workRequest)
    }
}
