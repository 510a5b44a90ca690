package hk

import com.dorterel.transfer.core.api.requests.EmailMarketingPreferenceBody
import com.dorterel.transfer.core.api.responses.UserEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The signed-in user and memberships, on the backend API (defaultRetrofit).
 */
interface UserApi {
    @GET("v4/user")
    suspend fun getUser(): UserEntity

    @PUT("v4/user/marketing")
    suspend fun updateEmailMarketingPreference(@Body body: EmailMarketingPreferenceBody): UserEntity
}
