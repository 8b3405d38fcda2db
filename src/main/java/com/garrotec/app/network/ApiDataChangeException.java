/*
 * Only the message is kept; BaseObserver.onError reacts to this error by reopening MainActivity.
 */
package com.garrotec.app.network;

public class ApiDataChangeException extends RuntimeException {

    ApiDataChangeException(int resultCode, String detailMessage) {
        super(detailMessage);
    }
}
