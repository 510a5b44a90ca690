/*
 * Manages this device's push token on the backend. Both calls return Response<Unit>, so an error
 * status comes back instead of throwing, and callers must check isSuccessful.
 */
package network

import com.dorterel.transfer.core.api.requests.device.UpdateDevicePushTokenBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * This device's push token, on the backend API (defaultRetrofit).
 */
interface DeviceApi {
    @PUT("v4/devices/push_token")
    suspend fun updateDevicePushToken(@Body body: UpdateDevicePushTokenBody): Response<Unit>

    /**
     * The identifier goes into the path, and Retrofit URL-encodes it.
     */
    @DELETE("v4/devices/{deviceIdentifier}")
    suspend fun deleteDevice(@Path("deviceIdentifier") deviceIdentifier: String): Response<Unit>
}
