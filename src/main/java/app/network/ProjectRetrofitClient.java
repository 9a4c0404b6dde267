/*
 * Builds Retrofit clients that use Gson and attach a projectId header to every request through an
 * OkHttp interceptor. The one-argument path reuses a single static instance whose header value is
 * fixed in addProjectIdHeader. The two-argument path builds a fresh client on each call that
 * carries the caller's project id.
 */
package app.network;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.IOException;

import app.ads.NetworkUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProjectRetrofitClient {

    /**
     * Null until the first createRetrofit call; after that it is shared by all later callers.
     */
    public static Retrofit retrofit = null;

    public static Retrofit getRetrofit(Context context) {
        // The base URL is read on every call but only takes effect on the first build.
        return createRetrofit( NetworkUtils.getBaseUrl(context) );
    }

    /**
     * A client of its own that sends the given project id, with callbacks on the main thread.
     */
    public static Retrofit getRetrofit(Context context, String projectId) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("projectId", projectId).build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(NetworkUtils.getBaseUrl(context))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .client(client)
                .build();
    }

    // The instance is built once; later calls return it regardless of baseUrl.
    public static Retrofit createRetrofit(String baseUrl) {

        if (retrofit == null) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            // Add Project ID header to every request
            httpClient.addInterceptor(chain -> addProjectIdHeader(chain));

            OkHttpClient client = httpClient.build();

            // Build Retrofit instance using the client
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofit;
    }

    public static Response addProjectIdHeader(Interceptor.Chain chain) throws IOException {

        String PROJECT_ID = "YOUR_PROJECT_ID";

        Request request = chain.request().newBuilder()
                .header("projectId", PROJECT_ID)
                .build();

        // Passes the rebuilt request on, so later interceptors and the network call see the
        // header.
        return chain.proceed(request);
    }

}
