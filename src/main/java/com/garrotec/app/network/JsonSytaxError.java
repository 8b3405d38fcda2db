/*
 * Runtime error carrying a result code and a message; BaseObserver.onError passes errorMassage to
 * showError and treats the error as handled.
 */
package com.garrotec.app.network;

import com.garrotec.app.base.INoProguard;

public class JsonSytaxError extends RuntimeException implements INoProguard {

    private int mErrorCode;
    public String errorMassage;

    public JsonSytaxError(int resultCode, String detailMessage) {
        super(detailMessage);
        errorMassage = detailMessage;
        mErrorCode = resultCode;
    }
}
