/*
 * Builds Retrofit service proxies whose OkHttp client stamps each request with authorization, app
 * version, language and demo headers, then passes it through a TokenRefreshInterceptor that can
 * resend it after a token refresh. getInstance hands out one shared client that reads the current
 * account and token on every request. createWithToken instead builds a separate client bound to
 * one fixed token. reset swaps in a fresh shared instance, which TokenRefreshInterceptor does
 * after storing a refreshed token; proxies made before that keep using the old client. Both
 * createWithToken and reset clear the CacheStore cached value.
 */
package com.garrotec.app.network;

import com.garrotec.app.util.AppState;
import com.garrotec.app.GarrotecApplication;
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean;
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager;
import com.garrotec.app.util.DeviceUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.util.CacheStore;
import app.home.FeatureManager;
import reset.Resettable;

public class AuthApiClient implements Resettable {

    private Retrofit retrofit;
    private OkHttpClient client;
    /**
     * Volatile so a thread taking the unlocked fast path in getInstance sees a fully built
     * instance published by another thread.
     */
    private static volatile AuthApiClient instance;

    /**
     * Double-checked locking: once an instance exists, callers skip the lock. The second null
     * check inside the lock stops two threads that both saw null from building two clients.
     */
    public static AuthApiClient getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (AuthApiClient.class) {
            if (instance == null) {
                instance = new AuthApiClient();
            }
            return instance;
        }
    }

    /**
     * Returns a new client on each call, never the shared one, so its fixed token stays apart from
     * getInstance; the cached value is cleared first.
     */
    public static AuthApiClient createWithToken(String token) {
        CacheStore.Companion.setCachedValue("");
        return new AuthApiClient(token);
    }

    @Override
    public void reset() {
        // Replaces rather than mutates the instance, so only later getInstance calls see the new
        // client; callers holding the old instance or its proxies keep the old one.
        instance = new AuthApiClient();
        CacheStore.Companion.setCachedValue("");
    }

    private AuthApiClient(String token) {
        // The scheme is added only when the text "Bearer" appears nowhere in the token: "abc"
        // becomes "Bearer abc", while "Bearer abc" is kept as is.
        if (!token.contains("Bearer")) {
            token = "Bearer " + token;
        }
        // Copied into an effectively final local because the lambda below cannot capture the
        // reassigned parameter.
        String authToken = token;
        client = new OkHttpClient();
        OkHttpClient.Builder httpClientBuilder = new
                OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(60, TimeUnit.SECONDS);
        // header() replaces any header of the same name already on the request, so these values
        // override ones set earlier, for example by a service method.
        httpClientBuilder.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            requestBuilder.header("Authorization", authToken)
                    .header("DisplayLanguage", UserAccountManager.INSTANCE.getCurrentLanguage())
                    .header("User-Agent", DeviceUtils.getUserAgent())
                    .header("Das-Current-Version", "3.4.3".replace("alpha",""))
                    .header("Das-Current-VersionCode", "7060")
                    .method(original.method(), original.body());
            // The demo flag is read per request, so toggling it takes effect without rebuilding
            // the client.
            if (FeatureManager.INSTANCE.isChecked()){
                requestBuilder.header("X-App-Demo", "1");
            }

            return chain.proceed(requestBuilder.build());
        });
        // Added after the header interceptor, so it receives, and can resend, the request with
        // these headers already set.
        httpClientBuilder.addInterceptor(new TokenRefreshInterceptor());
        client = httpClientBuilder.build();
        // A non-empty AppState.fallbackUrl replaces the default host for every service built here;
        // it is read once at construction, so a later change needs a new instance, for example
        // through reset.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppState.fallbackUrl.isEmpty() ? "https://app-server.example/" : AppState.fallbackUrl)
                .addConverterFactory(JsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    private AuthApiClient() {
        // If any step throws, the exception is only printed and the fields keep what was set so
        // far, so retrofit stays null when the failure comes before it is built.
        try {
            GarrotecApplication.getInstance().getAppContext();
            client = new OkHttpClient();
            OkHttpClient.Builder httpClientBuilder = new
                    OkHttpClient.Builder();
            httpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);
            httpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
            httpClientBuilder.writeTimeout(60, TimeUnit.SECONDS);
            httpClientBuilder.addInterceptor(chain -> {
                Request original = chain.request();
                // The account is looked up on every request, so switching user or shop applies to
                // the next call without rebuilding the client; Authorization is likewise fetched
                // per request.
                AccountBean account = UserAccountManager.INSTANCE.getCurrentAccount();
                int accountId = account == null ? 0 : account.localShopId;
                Request.Builder requestBuilder = original.newBuilder();
                // A missing account counts as shop id 0. Example: no account, or localShopId 0,
                // sends an empty Das-Current-Shop header, while localShopId 42 sends "42".
                if (accountId <= 0) {
                    requestBuilder.header("Authorization", UserAccountManager.INSTANCE.getAuthorization())
                            .header("User-Agent", DeviceUtils.getUserAgent())
                            .header("Das-Current-Version", "3.4.3".replace("alpha",""))
                            .header("Das-Current-VersionCode", "7060")
                            .header("Das-Current-Shop", "")
                            .header("Das-Current-Shops", UserAccountManager.INSTANCE.getSelectedShopIds())
                            .header("DisplayLanguage", UserAccountManager.INSTANCE.getCurrentLanguage())
                            .method(original.method(), original.body());
                    if (FeatureManager.INSTANCE.isChecked()){
                        requestBuilder.header("X-App-Demo", "1");
                    }
                    return chain.proceed(requestBuilder.build());
                } else {
                    requestBuilder.header("Authorization", UserAccountManager.INSTANCE.getAuthorization())
                            .header("User-Agent", DeviceUtils.getUserAgent())
                            .header("Das-Current-Version", "3.4.3".replace("alpha",""))
                            .header("Das-Current-VersionCode", "7060")
                            .header("DisplayLanguage", UserAccountManager.INSTANCE.getCurrentLanguage())
                            .header("Das-Current-Shops", UserAccountManager.INSTANCE.getSelectedShopIds())
                            .header("Das-Current-Shop", String.valueOf(UserAccountManager.INSTANCE.getCurrentAccount().localShopId))
                            .method(original.method(), original.body());
                    if (FeatureManager.INSTANCE.isChecked()){
                        requestBuilder.header("X-App-Demo", "1");
                    }
                    return chain.proceed(requestBuilder.build());
                }
            });
            httpClientBuilder.addInterceptor(new TokenRefreshInterceptor());
            client = httpClientBuilder.build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppState.fallbackUrl.isEmpty() ? "https://app-server.example/" : AppState.fallbackUrl)
                    .addConverterFactory(JsonConverterFactory.createDefault())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the service proxy typed as the given interface.
     */
    public <T> T createService(Class<T> service) {
        // Each call builds a new proxy bound to this instance's client, so the proxy does not
        // follow a later reset.
        return retrofit.create(service);
    }

    public <T> T createApi(Class<T> service) {
        return createService(service);
    }

}
