/*
 * Builds a second ApiInterface for an alerts host. Its base URL is decoded from Base64 when the
 * object is first used, and a system property can replace it. An interceptor adds the same fixed
 * Authorization header to every request.
 */
package national.digital.library.ndlapp.retrofit

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.nio.charset.StandardCharsets
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClientAlerts {
    private val BASE_URL_enc = "aHR0cHM6Ly9pbXJhbmFwcHMuY29tL2ltcmFuX2FwcHMvYWxlcnRzL2FwcF9ub3RpX2FwaXMv"

    /**
     * Retrofit requires a base URL ending in a slash, which the v1/ suffix provides.
     */
    val BASE_URL = decodeBase64(BASE_URL_enc) + "v1/"

    fun create(): ApiInterface {
        val gson: Gson = GsonBuilder()
            .setLenient()
            .create()

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                // Adds the fixed Authorization header to every request
                val modifiedRequest = chain.request().newBuilder()
                    .addHeader("Authorization", "Q2l2aWxFbmdpbm5lcmluZ0FwcDE4MDIyMDIz")
                    .build()
                chain.proceed(modifiedRequest)
            }.build()

        return Retrofit.Builder()
            .baseUrl(System.getProperty("ndl.alerts.url") ?: BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(ApiInterface::class.java)
    }

    /**
     * Decodes with DEFAULT flags and reads the bytes as UTF-8. Android's decoder throws
     * IllegalArgumentException on malformed input, which here would fail during object
     * initialization.
     */
    fun decodeBase64(encoded: String): String {
        return String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8)
    }
}
