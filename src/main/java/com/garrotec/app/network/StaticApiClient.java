/*
 * Provides Retrofit service proxies for the static-content host. The client is built once on first
 * use, with 30-second timeouts, full body logging and Gson's standard converter, and adds no
 * custom headers.
 */
package com.garrotec.app.network;

import com.garrotec.app.util.AppState;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class StaticApiClient {

    private Retrofit retrofit;
    private static StaticApiClient instance;

    /**
     * Lazy and unlocked, like PayApiClient; the instance is reused after the first call.
     */
    public static StaticApiClient getInstance() {
        if (instance == null) {
            instance = new StaticApiClient();
        }
        return instance;
    }

    private StaticApiClient() {
        OkHttpClient.Builder httpClientBuilder = new
                OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of both requests and responses.
        logging.level(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(logging);
        // The client is kept only inside retrofit, not in a field.
        OkHttpClient client = httpClientBuilder.build();
        // A non-empty AppState.fallbackUrl replaces the static host, read once at construction.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppState.fallbackUrl.isEmpty() ? "https://static.example/" : AppState.fallbackUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> T createApi(Class<T> service) {
        return createService(service);
    }
}
