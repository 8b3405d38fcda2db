/*
 * Runtime error carrying a message and a string resource id; BaseObserver.onError shows the
 * resource's text through showAlert instead of this message.
 */
package com.garrotec.app.network;

import com.garrotec.app.base.INoProguard;
import com.garrotec.app.util.Logger;

/**
 * 系统内弹窗
 */
public class SystemAlertException extends RuntimeException implements INoProguard {

    private int mErrorCode;
    private int msgId;
    private String message;

    public SystemAlertException(int resultCode, String detailMessage, int msgId) {
        super(detailMessage);
        message = detailMessage;
        mErrorCode = resultCode;
        this.msgId = msgId;
    }

    @Override
    public String getMessage() {
        // Every call writes a log line, so any code that reads getMessage also logs.
        Logger.logTagged("Log", message);
        return message;
    }

    public int getMessageId() {
        return msgId;

    }

}
