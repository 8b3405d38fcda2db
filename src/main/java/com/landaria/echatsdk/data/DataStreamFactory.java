/*
 * Maps incoming message codes to handler stream objects for the connection layer. getDataStream
 * compares the type against a fixed list of codes first, then the name against two codes, creates
 * a new handler on each call and falls back to DefaultDataStream when nothing matches. It also
 * hands out a fresh DataStreamCallback and holds a settable data stream version. @Keep keeps the
 * class and its name through code shrinking.
 */
package com.landaria.echatsdk.data;

import androidx.annotation.Keep;

import com.landaria.echatsdk.connect.IDataStream;
import com.landaria.echatsdk.connect.IDataStreamFactory;
import com.landaria.echatsdk.sdk.pro.LeaveChatStartStream;
import com.landaria.echatsdk.sdk.pro.RebotChatStartStream;
import com.landaria.echatsdk.sdk.pro.StaffInfoStream;
import com.landaria.echatsdk.sdk.pro.ChatStatusStream;
import com.landaria.echatsdk.sdk.pro.HandshakeStream;
import com.landaria.echatsdk.sdk.pro.UnreadListStream;
import com.landaria.echatsdk.sdk.pro.DataStreamCallback;
import com.landaria.echatsdk.sdk.pro.Mt152OverCallbackStream;
import com.landaria.echatsdk.sdk.pro.WaitStartStream;
import com.landaria.echatsdk.sdk.pro.ImageUploadSucceedStream;
import com.landaria.echatsdk.sdk.pro.GetInfoStream;
import com.landaria.echatsdk.sdk.pro.VideoUploadSucceedStream;
import com.landaria.echatsdk.sdk.pro.KeepConnectionStream;
import com.landaria.echatsdk.sdk.pro.AnonymousToVipUpdateStream;
import com.landaria.echatsdk.sdk.pro.DefaultDataStream;
import com.landaria.echatsdk.sdk.pro.EndConnectionStream;
import com.landaria.echatsdk.sdk.pro.ForceUpdateH5Stream;
import com.landaria.echatsdk.sdk.pro.ChatStartStream;
import com.landaria.echatsdk.sdk.pro.ChatEndStream;
import com.landaria.echatsdk.sdk.pro.Chat610Stream;
import com.landaria.echatsdk.sdk.pro.RoamStatusStream;
import com.landaria.echatsdk.sdk.pro.FileDownloadStream;
import com.landaria.echatsdk.sdk.pro.ChatWaitStream;
import com.landaria.echatsdk.sdk.pro.ChatStyleConfigStream;

@Keep
public class DataStreamFactory implements IDataStreamFactory {

    /**
     * These two codes are compared against the name argument of getDataStream, not the type.
     */
    public static final String ET152_GET_INFO = "152";
    public static final String ET154_KEEP_CONNECTION = "154";

    /**
     * From here on the codes are compared against the type argument.
     */
    public static final String HANDSHAKEN = "600";
    public static final String CHAT_START = "604";
    public static final String CHAT_END = "605";
    public static final String CHAT_610 = "610";
    public static final String ROAM_STATUS = "611";
    public static final String CHAT_WAIT = "648";
    public static final String CHAT_STYLE_CONFIG = "649";
    public static final String FORCE_UPDATE_H5 = "11002";
    public static final String WAIT_START = "697";
    public static final String LEAVE_CHAT_START = "677";
    public static final String REBOT_CHAT_START = "687";
    public static final String STAFF_INFO = "689";
    public static final String CHAT_STATUS = "690";
    public static final String UNREAD_LIST = "693";
    public static final String MT152_OVER_CALLBACK = "694";
    public static final String ANONYMOUS_TO_VIP_UPDATE_CALLBACK = "923";
    public static final String ET161_SEND_IMAGE = "161";
    public static final String ET162_SEND_VIDEO = "162";
    public static final String ET163_SEND_VOICE = "163";
    public static final String ET164_SEND_FILE = "164";
    public static final String IMAGE_UPLOAD_SUCCEED_MSG = "865";
    public static final String VIDEO_UPLOAD_SUCCEED_MSG = "866";
    public static final String END_CONNECTION = "10009";
    public static final String FILE_DOWNLOAD_MSG = "642";
    /**
     * Starts at 2; read and changed only through the accessors at the end of the class.
     */
    private int dataStreamVersion = 2;

    @Override
    public String getVersion() {
        // Fixed factory version string, independent of dataStreamVersion.
        return "1.0.0.0";
    }

    @Override
    public IDataStream getDataStream(String name, String type) {
        // Type checks come before name checks, so a message with type "600" and name "152" gets a
        // HandshakeStream. Calling equals on the constant means a null type or name simply fails
        // to match and ends in DefaultDataStream.
        if (HANDSHAKEN.equals(type)) {
            return new HandshakeStream();
        } else if (CHAT_START.equals(type)) {
            return new ChatStartStream();
        } else if (ROAM_STATUS.equals(type)) {
            return new RoamStatusStream();
        } else if (CHAT_END.equals(type)) {
            return new ChatEndStream();
        } else if (CHAT_610.equals(type)) {
            return new Chat610Stream();
        } else if (CHAT_WAIT.equals(type)) {
            return new ChatWaitStream();
        } else if (CHAT_STYLE_CONFIG.equals(type)) {
            return new ChatStyleConfigStream();
        } else if (LEAVE_CHAT_START.equals(type)) {
            return new LeaveChatStartStream();
        } else if (REBOT_CHAT_START.equals(type)) {
            return new RebotChatStartStream();
        } else if (STAFF_INFO.equals(type)) {
            return new StaffInfoStream();
        } else if (CHAT_STATUS.equals(type)) {
            return new ChatStatusStream();
        } else if (UNREAD_LIST.equals(type)) {
            return new UnreadListStream();
        } else if (MT152_OVER_CALLBACK.equals(type)) {
            return new Mt152OverCallbackStream();
        } else if (WAIT_START.equals(type)) {
            return new WaitStartStream();
        } else if (ANONYMOUS_TO_VIP_UPDATE_CALLBACK.equals(type)) {
            return new AnonymousToVipUpdateStream();
        } else if (IMAGE_UPLOAD_SUCCEED_MSG.equals(type)) {
            return new ImageUploadSucceedStream();
        } else if (VIDEO_UPLOAD_SUCCEED_MSG.equals(type)) {
            return new VideoUploadSucceedStream();
        } else if (FILE_DOWNLOAD_MSG.equals(type)) {
            return new FileDownloadStream();
        }else if (END_CONNECTION.equals(type)) {
            return new EndConnectionStream();
        }else if (FORCE_UPDATE_H5.equals(type)) {
            return new ForceUpdateH5Stream();
        } else if (ET152_GET_INFO.equals(name)) {
            return new GetInfoStream();
        } else if (ET154_KEEP_CONNECTION.equals(name)) {
            return new KeepConnectionStream();
        }
        // The fallback means this method never returns null.
        return new DefaultDataStream();
    }

    @Override
    public IDataStream getDataStreamCallback() {
        // Each call returns a new callback instance; none is cached.
        return new DataStreamCallback();
    }

    public int getDataStreamVersion() {
        return dataStreamVersion;
    }

    public void setDataStreamVersion(int dataStreamVersion) {
        // Any int is accepted; no range check is done.
        this.dataStreamVersion = dataStreamVersion;
    }
}
