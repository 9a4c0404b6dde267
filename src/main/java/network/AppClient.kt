/*
 * Builds one shared Retrofit instance over OkHttp and hands out service implementations from it.
 * init must run before the first createService call, because the lazy retrofit reads baseUrl, key
 * and isDebugMode when it is first built. Later init calls change those fields but not the client
 * that has already been built. Every request gets the projectId, accept and Content-Type headers,
 * and full bodies are logged only in debug mode.
 */
package network

import android.content.Context
import android.util.Log
import app.ads.ActivityUtils
import app.ads.NetworkUtils
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AppClient {
    /**
     * These are lateinit, so building retrofit before init throws
     * UninitializedPropertyAccessException inside the lazy block.
     */
    private lateinit var baseUrl: String
    private lateinit var key: String
    private var isDebugMode = false

    private val client by lazy {
        OkHttpClient()
    }

    private val retrofit: Retrofit by lazy {
        Log.e("AppClient", "Creating Retrofit Client")
        client.newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    var request = chain.request()
                    try {
                        // header replaces any value already set under the same name instead of
                        // adding a second one.
                        request = request.newBuilder()
                            .header("projectId", key)
                            .header("accept", "application/json")
                            .header("Content-Type", "application/json")
                            .build()
                        return chain.proceed(request)
                    } catch (e: Exception) {
                        Log.d(
                            AppClient::class.java.simpleName,
                            "request error: ${e.message}"
                        )
                        // If building the new request failed, the original request is sent, so it
                        // goes out without the added headers.
                        return chain.proceed(request)
                    }
                }
            })
            .dispatcher(Dispatcher().apply {
                // With maxRequests of 1, only one asynchronous call runs at a time and the rest
                // wait in the dispatcher queue.
                maxRequests = 1
            })
            .apply {
                // The logger is added after the header interceptor, so the logged request already
                // carries the projectId and content headers.
                if (isDebugMode) {
                    addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    })
                }
            }
            .let {
                Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                    .client(it.build())
                    .build()
            }
    }

    private fun defaultProjectId(): String {
        return "YOUR_PROJECT_ID"
    }

    fun init(context: Context) {
        baseUrl = NetworkUtils.getBaseUrl(context)
        key = defaultProjectId()
        isDebugMode = ActivityUtils.isDebug(context)
    }

    /**
     * The first call here builds retrofit, which fixes the base URL, key and debug logging for the
     * rest of the process.
     */
    fun <T> createService(serviceClass: Class<T>): T = retrofit.create(serviceClass)
}
