package app.repository

import com.dorterel.transfer.core.api.requests.device.UpdateDevicePushTokenBody
import network.DeviceApi

/**
 * Registers this installation's push token with the backend, and removes it. Each call answers
 * whether the backend accepted it.
 */
class DeviceRepository(private val deviceApi: DeviceApi) {
    suspend fun sendFcmToken(installationId: String, token: String): Boolean {
        val userAgent = System.getProperty("http.agent").orEmpty()
        return deviceApi.updateDevicePushToken(UpdateDevicePushTokenBody(installationId, token, userAgent)).isSuccessful
    }

    suspend fun deleteDevice(installationId: String): Boolean = deviceApi.deleteDevice(installationId).isSuccessful
}
