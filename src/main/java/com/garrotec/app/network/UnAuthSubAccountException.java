/*
 * BaseObserver.onError routes this error to onUnAuthSubAccount; the stored code has no getter.
 */
package com.garrotec.app.network;

public class UnAuthSubAccountException extends RuntimeException {

    private int mErrorCode;

    public UnAuthSubAccountException(int resultCode, String detailMessage) {
        super(detailMessage);
        mErrorCode = resultCode;
    }
}
