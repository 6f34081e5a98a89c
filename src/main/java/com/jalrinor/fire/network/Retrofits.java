package com.jalrinor.fire.network;

import com.jalrinor.fire.FireApplication;
import com.jalrinor.fire.utils.SPUtils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit the forest-java services are created from. The service paths are
 * absolute (/forest-java/app/...), so only the base URL's scheme and host matter; replies are read
 * with Gson. Requests go through ServerHost, which can point the code's hosts at another server.
 */
public class Retrofits {
    private static final String BASE_URL = "http://203.0.113.10/";
    private static volatile Retrofits instance;

    private final Retrofit retrofit;

    private Retrofits() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(ServerHost.interceptor)
                // the forest token the password login stores (SP user.token)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", String.valueOf(SPUtils.get(FireApplication.context, "user.token", ""))).build()))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofits getRetrofitsInstance() {
        if (instance == null) {
            synchronized (Retrofits.class) {
                if (instance == null) {
                    instance = new Retrofits();
                }
            }
        }
        return instance;
    }

    /**
     * The shared Retrofit for the app's own forest-java services.
     */
    public Retrofit authorizedService() {
        return retrofit;
    }
}
