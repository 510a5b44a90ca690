package network

import com.dorterel.transfer.core.api.requests.device.UpdateDevicePushTokenBody
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * This device's push token, on the backend API (defaultRetrofit).
 */
interface DeviceApi {
    @PUT("v4/devices/push_token")
    suspend fun updateDevicePushToken(@Body body: UpdateDevicePushTokenBody)
}
