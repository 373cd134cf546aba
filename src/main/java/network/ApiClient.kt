package network

import com.tordazo.messaging.data.model.EventLogRequest
import com.tordazo.messaging.data.model.TokenRegistrationResponse
import com.tordazo.messaging.data.model.UserConfig
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The push backend's client. The system property "messaging.backend.url" points it at another
 * server; it is read each time a client is built.
 */
object ApiClient {
    const val BASE_URL_PROPERTY = "messaging.backend.url"
    private const val BASE_URL = "https://api.example/"

    @JvmStatic
    fun webService(): WebService = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(WebService::class.java)

    interface WebService {
        @POST("events")
        fun sendEvents(@Body request: EventLogRequest): Call<TokenRegistrationResponse>

        @POST("users")
        fun saveUserConfig(@Body config: UserConfig): Call<TokenRegistrationResponse>
    }
}
