/*
 * Provides Retrofit service proxies for calls made without an account. Requests get user-agent,
 * language, app-version and demo-mode headers, but no Authorization or shop headers and no token
 * refresh. One shared instance is created lazily under double-checked locking, and its base URL is
 * fixed when it is built.
 */
package com.garrotec.app.network;

import com.garrotec.app.util.AppState;
import com.garrotec.app.util.LanguageUtil;
import com.garrotec.app.util.DeviceUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.home.FeatureManager;

public class PublicApiClient {

    private Retrofit retrofit;
    private OkHttpClient client =
            new OkHttpClient();
    /**
     * Volatile so threads taking the unlocked fast path in getInstance see a fully constructed
     * client.
     */
    private static volatile PublicApiClient instance;

    /**
     * The second null check inside the lock keeps two racing first callers from building two
     * clients.
     */
    public static PublicApiClient getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (PublicApiClient.class) {
            if (instance == null) {
                instance = new PublicApiClient();
            }
            return instance;
        }
    }

    private PublicApiClient() {
        OkHttpClient.Builder httpClientBuilder = new
                OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            // Language comes from LanguageUtil, not from the account manager that AuthApiClient
            // uses, so these calls work with no one signed in.
            requestBuilder.header("User-Agent", DeviceUtils.getUserAgent())
                    .header("DisplayLanguage", LanguageUtil.getCurrentLanguage())
                    .header("Das-Current-Version", "3.4.3".replace("alpha",""))
                    .header("Das-Current-VersionCode", "7060")
                    .method(original.method(), original.body());
            // The demo flag is checked on each request, so toggling it needs no rebuild.
            if (FeatureManager.INSTANCE.isChecked()){
                requestBuilder.header("X-App-Demo", "1");
            }
            return chain.proceed(requestBuilder.build());
        });
        // Added after the header interceptor, so it receives the request with these headers
        // already set.
        httpClientBuilder.addInterceptor(new RequestLogInterceptor());
        client = httpClientBuilder.build();
        // A non-empty AppState.fallbackUrl overrides the default host, read only once here.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppState.fallbackUrl.isEmpty() ? "https://app-server.example/" : AppState.fallbackUrl)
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
