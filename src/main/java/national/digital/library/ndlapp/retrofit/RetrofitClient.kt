/*
 * Builds the main API client. The client is OkHttp with 60-second connect, read and write
 * timeouts, wrapped by Retrofit with a lenient Gson converter. Its interceptor adds the saved
 * token as a bearer header on each request. On a 401 it schedules a logout on the main thread that
 * opens LoginActivity in a fresh task. create replaces the shared myPersonalData field, and every
 * interceptor reads that field when a request runs, so each create call also changes the store
 * used by clients built earlier.
 */
package national.digital.library.ndlapp.retrofit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import national.digital.library.MyPersonalData
import national.digital.library.ndlapp.Auth.LoginActivity
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private const val BASE_URL = "https://ndl.education.gov.in/api/v1/"
    /**
     * This field is unset until create runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myPersonalData: MyPersonalData
    private val LOCAL_SERVER = "https://local-server.example/api/v1/"
    fun create(context: Context, use_local_server: Boolean = false): ApiInterface {
        myPersonalData = MyPersonalData(context)
        // Using WeakReference to prevent memory leaks in the interceptor
        val contextRef = WeakReference(context)

        // A JVM system property, when set, wins over the use_local_server flag. It is read once
        // per create call.
        val baseUrl = System.getProperty("ndl.api.url") ?: if (use_local_server) LOCAL_SERVER else BASE_URL
        // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names,
        // instead of failing the call.
        val gson: Gson =
            GsonBuilder()
                .setLenient()
                .create()

        // OkHttpClient with interceptor that attaches the auth token and handles expired sessions
        val okHttpClient =
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor { chain ->
                    val accessToken = myPersonalData.readSharedPref("token") ?: ""
                    val originalRequest = chain.request()
                    // The token is read on every request rather than once at create time, so a
                    // token saved after create is still picked up.
                    val newRequest =
                        originalRequest.newBuilder()
                            .addHeader("Authorization", "Bearer $accessToken")
                            .build()
                    val response = chain.proceed(newRequest)
                    if (response.code == 401) {
                        // The weak reference yields null once the context passed to create has
                        // been collected, and in that case no logout happens.
                        val currentActivity = contextRef.get()
                        if (currentActivity != null) {
                            // Interceptors run on OkHttp threads, so Toast and activity changes
                            // are posted to the main thread. Of concurrent 401s only the first
                            // logs out; the others find the logout flag already set.
                            Handler(Looper.getMainLooper()).post {
                                if (myPersonalData.readBoolPref("logout") == true) return@post
                                Toast.makeText(currentActivity, "Session expired.", Toast.LENGTH_LONG).show()
                                myPersonalData.logout_user()
                                val intent = Intent(currentActivity, LoginActivity::class.java)
                                // NEW_TASK lets startActivity work from a non-Activity context.
                                // Together with CLEAR_TASK it removes the old task's screens, so
                                // Back cannot return to them.
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                currentActivity.startActivity(intent)
                                (currentActivity as? Activity)?.finish() // Close the current activity
                            }
                        }
                    }
                    // The 401 response is still returned, so the caller's own callback runs while
                    // the logout is pending.
                    response

                }
                .build()

        // Retrofit instance
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
            .create(ApiInterface::class.java)
    }
}
