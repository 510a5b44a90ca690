/*
 * WorkManager job that sends the "token" input together with the Firebase installation ID to the
 * device repository. It succeeds only when the repository returns true; an empty or missing token,
 * a false result or any thrown error ends in failure, which WorkManager does not retry.
 */
package com.dorterel.transfer.core.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.repository.DeviceRepository
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class SendFcmTokenWorker(
    context: Context,
    private val params: WorkerParameters,
    private val fcmTokenRepository: DeviceRepository,
    private val firebaseInstallations: FirebaseInstallations
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val newFcmToken = params.inputData.getString("token").orEmpty()

        if (newFcmToken.isNotEmpty()) {
            return try {
                val firebaseInstallationId = firebaseInstallations.id.await()
                val result = fcmTokenRepository.sendFcmToken(firebaseInstallationId, newFcmToken)
                if (result) {
                    Result.success()
                } else {
                    Result.failure()
                }
            } catch (throwable: Throwable) {
                // Rethrown so cancellation of the coroutine is not turned into a failure result.
                if (throwable is CancellationException) throw throwable
                Result.failure()
            }
        } else return Result.failure()
    }
}
