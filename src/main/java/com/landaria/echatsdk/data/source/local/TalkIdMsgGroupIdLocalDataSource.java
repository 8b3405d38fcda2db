/*
 * Reads and writes rows that link a talk id to a message group id for a visitor, through a
 * greenDAO table. One shared instance keeps the DAO passed when it was first created. The query
 * methods build a greenDAO query from whichever arguments are set and AND the conditions together.
 * They then apply an optional order, limit and offset and list the result on the calling thread.
 * The shorter getTalkIDJionMsgGroupIDsBySync overload feeds the longer one with its extra filters
 * left null.
 */
package com.landaria.echatsdk.data.source.local;

import android.text.TextUtils;

import com.landaria.echatsdk.data.source.TalkIdMsgGroupIdDataSource;
import com.landaria.echatsdk.db.TalkIDJionMsgGroupIDDao;
import com.landaria.echatsdk.model.TalkIDJionMsgGroupID;
import com.landaria.echatsdk.utils.AppExecutors;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.QueryBuilder;

public class TalkIdMsgGroupIdLocalDataSource implements TalkIdMsgGroupIdDataSource {

    private static volatile TalkIdMsgGroupIdLocalDataSource instance = null;

    private AppExecutors mAppExecutors;
    private TalkIDJionMsgGroupIDDao mMsgGroupIDDao;

    private TalkIdMsgGroupIdLocalDataSource(AppExecutors appExecutors, TalkIDJionMsgGroupIDDao mMsgGroupIDDao) {
        this.mAppExecutors = appExecutors;
        this.mMsgGroupIDDao = mMsgGroupIDDao;
    }

    /**
     * Double-checked locking on the volatile field creates the instance once; later calls return
     * it and ignore their arguments.
     */
    public static TalkIdMsgGroupIdLocalDataSource getInstance(AppExecutors appExecutors, TalkIDJionMsgGroupIDDao mMsgGroupIDDao) {
        if (instance == null) {
            synchronized (TalkIdMsgGroupIdLocalDataSource.class) {
                if (instance == null) {
                    instance = new TalkIdMsgGroupIdLocalDataSource(appExecutors, mMsgGroupIDDao);
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAllBySync() {
        mMsgGroupIDDao.deleteAll();
    }

    @Override
    public List<TalkIDJionMsgGroupID> getHasTalkIdORHasMsgGroupIdBySync(Boolean isHasTalkId, Boolean isHasMsgGroupId, Property orderBy, String ordering, Integer limit, Integer offset) {
        QueryBuilder<TalkIDJionMsgGroupID> builder = mMsgGroupIDDao.queryBuilder();
        // True keeps rows whose TalkId is null, false keeps rows where it is set, and null adds no
        // TalkId condition; the MessageGroupId flag below works the same way.
        if (isHasTalkId != null) {
            if (isHasTalkId) {
                builder.where(TalkIDJionMsgGroupIDDao.Properties.TalkId.isNull());
            } else {
                builder.where(TalkIDJionMsgGroupIDDao.Properties.TalkId.isNotNull());
            }
        }
        if (isHasMsgGroupId != null) {
            if (isHasMsgGroupId) {
                builder.where(TalkIDJionMsgGroupIDDao.Properties.MessageGroupId.isNull());
            } else {
                builder.where(TalkIDJionMsgGroupIDDao.Properties.MessageGroupId.isNotNull());
            }
        }
        // Only the exact strings "DESC" and "ASC" order the result; any other value, including
        // lower case, leaves the order unspecified.
        if (orderBy != null && (!TextUtils.isEmpty(ordering))) {
            if ("DESC".equals(ordering)) {
                builder.orderDesc(orderBy);
            } else if ("ASC".equals(ordering)) {
                builder.orderAsc(orderBy);
            }
        }
        // Limit and offset apply only when non-null. With limit 20 and offset 40, the list holds
        // the third page of 20 rows.
        if (limit != null) {
            builder.limit(limit);
        }
        if (offset != null) {
            builder.offset(offset);
        }
        return builder.list();
    }

    @Override
    public List<TalkIDJionMsgGroupID> getLessThanIdBySync(Long id, String visitorId, Property orderBy, String ordering, Integer limit, Integer offset) {
        QueryBuilder<TalkIDJionMsgGroupID> builder = mMsgGroupIDDao.queryBuilder();
        // A null id yields an empty list without a query, since the strict less-than condition
        // needs a bound. Id 50 with visitor "v1" returns that visitor's rows with ids up to 49.
        if (id == null) return new ArrayList<>();
        if (!TextUtils.isEmpty(visitorId))
            builder.where(TalkIDJionMsgGroupIDDao.Properties.VisitorId.eq(visitorId));
        builder.where(TalkIDJionMsgGroupIDDao.Properties.Id.lt(id));
        if (orderBy != null && (!TextUtils.isEmpty(ordering))) {
            if ("DESC".equals(ordering)) {
                builder.orderDesc(orderBy);
            } else if ("ASC".equals(ordering)) {
                builder.orderAsc(orderBy);
            }
        }
        if (limit != null) {
            builder.limit(limit);
        }
        if (offset != null) {
            builder.offset(offset);
        }
        return builder.list();
    }

    @Override
    public List<TalkIDJionMsgGroupID> getTalkIDJionMsgGroupIDsBySync(String visitorId, String talkId, Integer talkIdType, List<String> inMessageGroupIds, Property orderBy, String ordering, Integer limit, Integer offset) {
        // Delegates with isHasTalkId, conversationStatus and the exclusion list set to null, so
        // only the visitor, talk id, type and inclusion filters can apply.
        return getTalkIDJionMsgGroupIDsBySync(visitorId, talkId, talkIdType, null, null, inMessageGroupIds, null, orderBy, ordering, limit, offset);
    }

    @Override
    public void remove(List<TalkIDJionMsgGroupID> idJionMsgGroupIDS) {
        // Deletes the whole list inside one transaction.
        mMsgGroupIDDao.deleteInTx(idJionMsgGroupIDS);
    }

    @Override
    public void saveBySync(final TalkIDJionMsgGroupID idJionMsgGroupID) {
        // Inserts or updates the single row in a transaction on the calling thread.
        mMsgGroupIDDao.saveInTx(idJionMsgGroupID);
    }

    @Override
    public List<TalkIDJionMsgGroupID> getTalkIDJionMsgGroupIDsBySync(String visitorId, String talkId, Integer talkIdType, Boolean isHasTalkId, Integer conversationStatus, List<String> inMessageGroupIds, List<String> notInMessageGroupIds, Property orderBy, String ordering, Integer limit, Integer offset) {
        QueryBuilder<TalkIDJionMsgGroupID> builder = mMsgGroupIDDao.queryBuilder();
        if (!TextUtils.isEmpty(visitorId))
            builder.where(TalkIDJionMsgGroupIDDao.Properties.VisitorId.eq(visitorId));
        // Any non-null isHasTalkId, true or false, keeps only rows that have a TalkId and skips
        // the talkId equality filter; the talkId value is used only when the flag is null.
        if (isHasTalkId != null) {
            builder.where(TalkIDJionMsgGroupIDDao.Properties.TalkId.isNotNull());
        } else if (!TextUtils.isEmpty(talkId))
            builder.where(TalkIDJionMsgGroupIDDao.Properties.TalkId.eq(talkId));
        if (talkIdType != null)
            builder.where(TalkIDJionMsgGroupIDDao.Properties.TalkIdType.eq(talkIdType));
        // A non-null list adds its IN or NOT IN condition even when empty, unlike the string
        // filters, which are dropped when empty.
        if (inMessageGroupIds != null)
            builder.where(TalkIDJionMsgGroupIDDao.Properties.MessageGroupId.in(inMessageGroupIds));
        if (notInMessageGroupIds != null)
            builder.where(TalkIDJionMsgGroupIDDao.Properties.MessageGroupId.notIn(notInMessageGroupIds));
        if (conversationStatus != null)
            builder.where(TalkIDJionMsgGroupIDDao.Properties.ConversationStatus.eq(conversationStatus));

        if (orderBy != null && (!TextUtils.isEmpty(ordering))) {
            if ("DESC".equals(ordering)) {
                builder.orderDesc(orderBy);
            } else if ("ASC".equals(ordering)) {
                builder.orderAsc(orderBy);
            }
        }
        if (limit != null) {
            builder.limit(limit);
        }
        if (offset != null) {
            builder.offset(offset);
        }
        return builder.list();
    }
}
