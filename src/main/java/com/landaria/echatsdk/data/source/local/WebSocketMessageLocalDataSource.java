/*
 * Persists WebSocketMessage entities in a greenDAO table and looks them up by visitor, message
 * group, bridge message id, type (Mt), client file id and IsForward flag. One shared instance
 * keeps the DAO and executors from its first creation. Query methods add a condition for each
 * argument that is set, AND them together, optionally order the result, and run on the calling
 * thread. Two overloads of getWebSocketMessagesBySync delegate to fuller ones. save alone switches
 * threads: it writes on the disk executor and hands the row key back on the main thread.
 */
package com.landaria.echatsdk.data.source.local;

import android.text.TextUtils;

import com.landaria.echatsdk.data.source.WebSocketMessageDataSource;
import com.landaria.echatsdk.db.WebSocketMessageDao;
import com.landaria.echatsdk.model.WebSocketMessage;
import com.landaria.echatsdk.utils.AppExecutors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.QueryBuilder;

public class WebSocketMessageLocalDataSource implements WebSocketMessageDataSource {

    private static volatile WebSocketMessageLocalDataSource instance = null;

    private AppExecutors mAppExecutors;
    private WebSocketMessageDao mWBMessageDao;

    private WebSocketMessageLocalDataSource(AppExecutors appExecutors, WebSocketMessageDao mWBMessageDao) {
        this.mAppExecutors = appExecutors;
        this.mWBMessageDao = mWBMessageDao;
    }

    /**
     * Double-checked locking on the volatile field builds the instance once; arguments of later
     * calls are ignored.
     */
    public static WebSocketMessageLocalDataSource getInstance(AppExecutors appExecutors, WebSocketMessageDao mWBMessageDao) {
        if (instance == null) {
            synchronized (WebSocketMessageLocalDataSource.class) {
                if (instance == null) {
                    instance = new WebSocketMessageLocalDataSource(appExecutors, mWBMessageDao);
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAllBySync() {
        mWBMessageDao.deleteAll();
    }

    @Override
    public List<WebSocketMessage> getLocalMsgBySync(String visitorId, List<String> messageGroupIds, List<String> inMT,
                                                    List<String> inClientFileIds, Property orderBy, String ordering) {
        QueryBuilder<WebSocketMessage> builder = mWBMessageDao.queryBuilder();
        if (!TextUtils.isEmpty(visitorId))
            builder.where(WebSocketMessageDao.Properties.VisitorId.eq(visitorId));
        // A non-null group list filters with IN even when empty, while the type and client file
        // lists below are skipped when null or empty. With inMT ["1","2"], only messages whose Mt
        // is "1" or "2" are kept.
        if (messageGroupIds != null)
            builder.where(WebSocketMessageDao.Properties.MessageGroupId.in(messageGroupIds));
        if (inMT != null && inMT.size() > 0) {
            builder.where(WebSocketMessageDao.Properties.Mt.in(inMT));
        }
        if (inClientFileIds != null && inClientFileIds.size() > 0) {
            builder.where(WebSocketMessageDao.Properties.ClientFileId.in(inClientFileIds));
        }
        // Only the exact strings "DESC" and "ASC" set an order; anything else leaves the order
        // unspecified.
        if (orderBy != null && (!TextUtils.isEmpty(ordering))) {
            if ("DESC".equals(ordering)) {
                builder.orderDesc(orderBy);
            } else if ("ASC".equals(ordering)) {
                builder.orderAsc(orderBy);
            }
        }
        return builder.list();
    }

    @Override
    public List<WebSocketMessage> getMsgBySync(String visitorId, String messageGroupId, Integer mid) {
        QueryBuilder<WebSocketMessage> builder = mWBMessageDao.queryBuilder();
        if (!TextUtils.isEmpty(visitorId))
            builder.where(WebSocketMessageDao.Properties.VisitorId.eq(visitorId));
        // Unlike visitorId, the group id is compared whenever it is non-null, so an empty string
        // matches only rows whose MessageGroupId is empty.
        if (messageGroupId != null) builder.where(WebSocketMessageDao.Properties.MessageGroupId.eq(messageGroupId));
        if (mid != null) builder.where(WebSocketMessageDao.Properties.Mid.eq(mid));
        return builder.list();
    }

    @Override
    public List<WebSocketMessage> getWebSocketMessagesBySync(String visitorId, Boolean isForward, String... mt) {
        // The varargs types become a list; when no types are passed the list is empty and the Mt
        // filter is skipped. isForward is passed on as the received-message flag, which filters
        // the IsForward column.
        return getWebSocketMessagesBySync(visitorId, null, null, isForward, Arrays.asList(mt), null, null);
    }

    @Override
    public List<WebSocketMessage> getWebSocketMessagesBySyncInClientFileId(String inClientFileId) {
        // A null or empty client file id returns an empty list without running a query.
        if (TextUtils.isEmpty(inClientFileId)) return new ArrayList<>();
        return mWBMessageDao.queryBuilder()
                .where(WebSocketMessageDao.Properties.ClientFileId.eq(inClientFileId))
                .list();
    }

    @Override
    public void remove(WebSocketMessage webSocketMessage, String visitorId, String messageGroupId, String equBridgeMsgId, Boolean isReceivedMessage, String mt) {
        // The given entity is deleted first, in its own transaction. The conditional delete below
        // runs unless an entity was passed with no conditions.
        if (webSocketMessage != null) {
            mWBMessageDao.deleteInTx(webSocketMessage);
            // For example, remove(msg, null, null, null, null, null) deletes only msg, while
            // remove(msg, "v1", null, null, null, null) also deletes every message of visitor v1.
            if (TextUtils.isEmpty(visitorId) && TextUtils.isEmpty(messageGroupId) && TextUtils.isEmpty(equBridgeMsgId)
                    && isReceivedMessage == null && TextUtils.isEmpty(mt)) return;
        }
        // With no entity and no condition set, the builder has no where clause and the delete
        // removes every stored message.
        QueryBuilder<WebSocketMessage> builder = mWBMessageDao.queryBuilder();
        if (!TextUtils.isEmpty(visitorId))
            builder.where(WebSocketMessageDao.Properties.VisitorId.eq(visitorId));
        if (!TextUtils.isEmpty(messageGroupId)) {
            builder.where(WebSocketMessageDao.Properties.MessageGroupId.eq(messageGroupId));
        }
        if (!TextUtils.isEmpty(equBridgeMsgId)) {
            builder.where(WebSocketMessageDao.Properties.BridgeMsgId.eq(equBridgeMsgId));
        }
        // The flag is compared with the IsForward column.
        if (isReceivedMessage != null)
            builder.where(WebSocketMessageDao.Properties.IsForward.eq(isReceivedMessage));
        if (!TextUtils.isEmpty(mt)) {
            builder.where(WebSocketMessageDao.Properties.Mt.eq(mt));
        }

        // Build a delete query from the conditions above and run it
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void save(final WebSocketMessage webSocketMessage, final WebSocketMessageDataSource.GetMessageIdCallback callback) {
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the disk executor. The key is read on the main thread after the write,
                // so the callback sees the row id that save assigned; a null callback skips
                // delivery.
                mWBMessageDao.save(webSocketMessage);
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onLoaded(mWBMessageDao.getKey(webSocketMessage));
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(saveRunnable);
    }

    @Override
    public void saveBySync(final WebSocketMessage... webSocketMessages) {
        // All given messages are inserted or updated in one transaction on the calling thread.
        mWBMessageDao.saveInTx(webSocketMessages);
    }

    @Override
    public void updateBySync(WebSocketMessage messages) {
        // Updates the stored row with the same key; it does not insert a missing row.
        mWBMessageDao.update(messages);
    }

    @Override
    public List<WebSocketMessage> getWebSocketMessagesBySync(String visitorId, List<String> messageGroupIds, Property orderBy, String ordering) {
        // Delegates with no bridge message id filter.
        return getWebSocketMessagesBySync(visitorId, messageGroupIds, null, orderBy, ordering);
    }

    @Override
    public List<WebSocketMessage> getWebSocketMessagesBySync(String visitorId, List<String> messageGroupIds, String equBridgeMsgId, Property orderBy, String ordering) {
        QueryBuilder<WebSocketMessage> builder = mWBMessageDao.queryBuilder();
        if (!TextUtils.isEmpty(visitorId))
            builder.where(WebSocketMessageDao.Properties.VisitorId.eq(visitorId));
        if (messageGroupIds != null)
            builder.where(WebSocketMessageDao.Properties.MessageGroupId.in(messageGroupIds));
        // Filters combine with AND: visitor "v1", groups ["g1"] and bridge id "b9" keep only v1's
        // rows in g1 whose BridgeMsgId is b9.
        if (!TextUtils.isEmpty(equBridgeMsgId))
            builder.where(WebSocketMessageDao.Properties.BridgeMsgId.eq(equBridgeMsgId));
        if (orderBy != null && (!TextUtils.isEmpty(ordering))) {
            if ("DESC".equals(ordering)) {
                builder.orderDesc(orderBy);
            } else if ("ASC".equals(ordering)) {
                builder.orderAsc(orderBy);
            }
        }
        return builder.list();
    }

    @Override
    public List<WebSocketMessage> getWebSocketMessagesBySync(String visitorId, List<String> messageGroupIds, String equBridgeMsgId, Boolean isReceivedMessage, List<String> inMTs, Property orderBy, String ordering) {
        QueryBuilder<WebSocketMessage> builder = mWBMessageDao.queryBuilder();
        if (!TextUtils.isEmpty(visitorId))
            builder.where(WebSocketMessageDao.Properties.VisitorId.eq(visitorId));
        if (messageGroupIds != null)
            builder.where(WebSocketMessageDao.Properties.MessageGroupId.in(messageGroupIds));
        if (!TextUtils.isEmpty(equBridgeMsgId))
            builder.where(WebSocketMessageDao.Properties.BridgeMsgId.eq(equBridgeMsgId));
        if (isReceivedMessage != null)
            builder.where(WebSocketMessageDao.Properties.IsForward.eq(isReceivedMessage));
        // An empty type list is treated like null and adds no Mt filter.
        if (inMTs != null && inMTs.size() > 0) {
            builder.where(WebSocketMessageDao.Properties.Mt.in(inMTs));
        }
        if (orderBy != null && (!TextUtils.isEmpty(ordering))) {
            if ("DESC".equals(ordering)) {
                builder.orderDesc(orderBy);
            } else if ("ASC".equals(ordering)) {
                builder.orderAsc(orderBy);
            }
        }
        return builder.list();
    }

    @Override
    public List<WebSocketMessage> getWebSocketMessagesBySync(List<String> inMessageGroupIds) {
        // A null list returns an empty result without querying; an empty list still runs an IN
        // query.
        if (inMessageGroupIds == null) return new ArrayList<>();
        return mWBMessageDao.queryBuilder()
                .where(WebSocketMessageDao.Properties.MessageGroupId.in(inMessageGroupIds))
                .list();
    }
}
