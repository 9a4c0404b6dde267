package app.network;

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
                    .build();
        }

        return client;
    }
}
