/*
 * Builds the Retrofit instance used to create API interfaces. The OkHttp client has 60-second
 * connect, read and write timeouts, allows up to 20 concurrent requests per host, and runs
 * HeaderInterceptor on every request. Retrofit uses AppState.fallbackUrl as its base URL, Gson for
 * bodies and RxJava2 call adapters. getInstance builds a fresh client and Retrofit on every call,
 * so instances share nothing.
 */
package com.garrotec.app.network;

import com.garrotec.app.util.AppState;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 基础请求
 */
public class ApiClient {

    private OkHttpClient client;
    private Retrofit retrofit;
    OkHttpClient.Builder builder;

    private ApiClient() {
        builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.addInterceptor(new HeaderInterceptor());
        client = builder.build();
        client.dispatcher().setMaxRequestsPerHost(20);
        retrofit = new Retrofit.Builder()
                .baseUrl(AppState.fallbackUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    public static ApiClient getInstance() {
        // Nothing is cached: each call builds a new OkHttpClient with its own connection pool and
        // dispatcher.
        return new ApiClient();
    }


    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Behaves exactly like createService.
     */
    public <T> T createApi(Class<T> service) {
        return createService(service);
    }


    /**
     * 给请求加header
     */
    public class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            // Headers are read from AppState on each request, so changes there apply to the next
            // call without rebuilding the client.
            Request.Builder builder = chain.request().newBuilder();
            if (!AppState.imageCache.isEmpty()) {
                Set<String> keySet = AppState.imageCache.keySet();
                for (String key : keySet) {
                    // addHeader appends rather than replaces, so a header already on the request
                    // is kept alongside; a null value is sent as the text "null".
                    builder.addHeader(key, String.valueOf(AppState.imageCache.get(key)));
                }
            }
            if (!AppState.baseUrl.isEmpty()) {
                builder.addHeader("Cookie", AppState.baseUrl);
            }
            builder.addHeader("x-requested-with", "XMLHttpRequest");
            // origin is always the same URL that Retrofit uses as its base.
            builder.addHeader("origin", AppState.fallbackUrl);
            Request request = builder.build();
            Response response = chain.proceed(request);

            return response;
        }
    }



}
