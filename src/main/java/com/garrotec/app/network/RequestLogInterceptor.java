package com.garrotec.app.network;

import com.garrotec.app.util.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Request log of PublicApiClient: added after the header interceptor, it logs each call's method,
 * URL and response code, then hands the response on unchanged.
 */
public class RequestLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Logger.logTagged("PublicApiClient", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
