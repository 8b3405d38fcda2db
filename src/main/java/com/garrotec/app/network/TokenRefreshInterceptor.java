/*
 * Watches each response for an expired-token status and resends the request with a fresh token.
 * intercept peeks at the body as a BaseEntity. A refresh-endpoint response that carries a token is
 * stored and resets AuthApiClient. Status 6 starts a refresh: one thread calls the refresh service
 * while the others block until it ends, then each resends the request with the current
 * Authorization.
 */
package com.garrotec.app.network;

import android.text.TextUtils;

import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager;
import com.garrotec.app.network.api.TokenService;
import com.garrotec.app.network.result.BaseEntity;
import com.garrotec.app.util.Logger;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenRefreshInterceptor implements Interceptor {
    /**
     * Held per instance, so only requests through the same client coordinate; each AuthApiClient
     * constructor adds its own interceptor.
     */
    private Lock lock = new ReentrantLock();

    /**
     * Rebuilds chain.request(), the request as it reached this interceptor, keeping its method,
     * body and other headers and replacing only Authorization with the manager's current value.
     */
    private Request buildAuthRequest(Chain chain) {
        return chain.request().newBuilder()
                .header("Authorization", UserAccountManager.INSTANCE.getAuthorization())
                .method(chain.request().method(), chain.request().body()).build();
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String value;
        try {
            // peekBody copies the body without consuming it, so the converter can still read the
            // returned response; Long.MAX_VALUE puts no cap on the copy.
            value = response.peekBody(Long.MAX_VALUE).string();
            if (TextUtils.isEmpty(value))
                return response;
            Gson gson = new Gson();
            BaseEntity e = gson.fromJson(value, BaseEntity.class);
            // When the path contains auth/token/refresh and the content has a token key, the token
            // is stored and the shared AuthApiClient replaced. Since the refresh call below runs
            // through AuthApiClient, this is where its new token is saved if that endpoint's path
            // matches.
            if (e.getContent() instanceof LinkedTreeMap){
                if (request.url().url().getPath().contains("auth/token/refresh")){
                    LinkedTreeMap tree = (LinkedTreeMap) e.getContent();
                    if (tree!=null&&tree.containsKey("token")){
                        UserAccountManager.INSTANCE.updateToken(tree.get("token").toString());
                        AuthApiClient.getInstance().reset();
                    }
                }
            }
            // Only status 6 leads to a refresh; every other response is passed on unchanged.
            if (e.getStatus() != 6)
                return response;
            // Only one thread refreshes the token; the others wait and then retry.
            if (lock.tryLock()) {
                Logger.logTagged("token", "refresh token thread holds the lock");
                try {
                    // If the refresh returns status 4 or 7, the original status-6 response is
                    // returned; any other status closes it and resends the request.
                    e = gson.fromJson(((TokenService) AuthApiClient.getInstance().createService(TokenService.class)).refreshToken().execute().body().string(), BaseEntity.class);
                    switch (e.getStatus()) {
                        case 4:
                        case 7:
                            return response;
                        default:
                            break;
                    }
                    // The old response must be closed before proceed is called again, or OkHttp
                    // rejects the second call.
                    response.close();
                    return chain.proceed(buildAuthRequest(chain));
                } catch (Exception ex) {
                    // A failed refresh, such as a network error or a null body, hands back the
                    // original response.
                    return response;
                } finally {
                    lock.unlock();
                }

            }
            // Threads that lost tryLock block until the holder unlocks, then resend without
            // checking whether the refresh worked.
            Logger.logTagged("token", "wait for token to be refreshed");
            lock.lock();
            lock.unlock();
            Logger.logTagged("token", "token refreshed. retry request");
            response.close();
            return chain.proceed(buildAuthRequest(chain));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }
}
