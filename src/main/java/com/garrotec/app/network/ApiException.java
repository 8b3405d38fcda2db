/*
 * Runtime error carrying a result code; BaseObserver.onError reacts to any instance by attempting
 * a forced re-login.
 */
package com.garrotec.app.network;

public class ApiException extends RuntimeException {

    private int mErrorCode;

    ApiException(int resultCode, String detailMessage) {
        super(detailMessage);
        mErrorCode = resultCode;
    }

    /**
     * 是否token过期
     */
    public boolean isTokenExpired() {
        return mErrorCode == 4;
    }

}
