/*
 * Provides Retrofit service proxies for the payment host through a plain OkHttp client with
 * 30-second timeouts, a logging interceptor and Gson's standard converter. Responses map straight
 * to the target type, and no headers or status handling are added.
 */
package com.garrotec.app.network;

import com.garrotec.app.util.AppState;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PayApiClient {

    private Retrofit retrofit;
    private OkHttpClient client =
            new OkHttpClient();
    private static PayApiClient instance;

    /**
     * Created on the first call and reused afterwards. Unlike AuthApiClient and PublicApiClient,
     * the check uses no lock or volatile field.
     */
    public static PayApiClient getInstance() {
        if (instance == null) {
            instance = new PayApiClient(true);
        }
        return instance;
    }

    private PayApiClient(boolean oauth) {
        OkHttpClient.Builder httpClientBuilder = new
                OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // NONE level keeps headers and bodies of requests and responses out of the log.
        logging.level(HttpLoggingInterceptor.Level.NONE);
        httpClientBuilder.addInterceptor(logging);
        client = httpClientBuilder.build();
        // A non-empty AppState.fallbackUrl replaces the payment host as well; it is read once,
        // when the single instance is built.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppState.fallbackUrl.isEmpty() ? "https://pay.example/" : AppState.fallbackUrl)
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
