package network;

import android.content.Context;

import app.ads.NetworkUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds a single Retrofit instance shared across the process.
 */
public class RetrofitProvider {

    /**
     * This field is public and mutable, and setting it to null makes the next getRetrofit call
     * build a fresh instance.
     */
    public static Retrofit retrofit;

    /**
     * The client is built only on the first call. Later calls ignore context and return the cached
     * instance, so the first caller's context fixes the base URL.
     */
    public static Retrofit getRetrofit(Context context) {
        // Check if retrofit is not initialized
        if (retrofit == null) {
            // Create a new OkHttpClient.Builder instance
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Create an interceptor to add project header to requests
            Interceptor apiKeyInterceptor =
                    chain ->
                            chain.proceed(
                                    chain
                                            .request()
                                            .newBuilder()
                                            .header("projectId", "YOUR_PROJECT_ID")
                                            .build());

            // Add the interceptor to the OkHttpClient builder
            builder.addInterceptor(apiKeyInterceptor);

            // Create an OkHttpClient instance
            OkHttpClient client = builder.build();

            // Create a new Retrofit instance
            retrofit =
                    new Retrofit.Builder()
                            .baseUrl(NetworkUtils.getBaseUrl(context))
                            .addConverterFactory(GsonConverterFactory.create())

                            // Set the OkHttpClient
                            .client(client)

                            .build();
        }
        // Return the Retrofit instance
        return retrofit;
    }
}
