package app.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static Retrofit client = null;
    public static Retrofit getClient(String baseUrl) {
        // The first baseUrl wins, and later calls get that client whatever URL they pass. Retrofit
        // rejects a base URL not ending in "/".
        if (client == null) {
            client = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks touch views: on the main thread, as Retrofit does on Android, also
                    // when the app runs on a JVM host.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }

        return client;
    }
}
