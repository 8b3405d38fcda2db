package com.landaria.echatsdk.data.source.local;

import android.text.TextUtils;

import com.landaria.echatsdk.data.source.TalkIdMsgGroupIdDataSource;
import com.landaria.echatsdk.db.TalkIDJionMsgGroupIDDao;
import com.landaria.echatsdk.model.TalkIDJionMsgGroupID;
import com.landaria.echatsdk.utils.AppExecutors;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;

import si.g_2;

/**
 * Singleton local store for talk-id and message-group-id links; every method here runs
 * synchronously on the caller's thread.
 */
public class TalkIdMsgGroupIdLocalDataSource implements TalkIdMsgGroupIdDataSource {

    private static volatile TalkIdMsgGroupIdLocalDataSource instance = null;

    private AppExecutors mAppExecutors;
    private TalkIDJionMsgGroupIDDao mMsgGroupIDDao;

    private TalkIdMsgGroupIdLocalDataSource(AppExecutors appExecutors, TalkIDJionMsgGroupIDDao mMsgGroupIDDao) {
        this.mAppExecutors = appExecutors;
        this.mMsgGroupIDDao = mMsgGroupIDDao;
    }

    /**
     * Double-checked locking on a volatile field; only the first call's executors and DAO are
     * kept.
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
        g_2<TalkIDJionMsgGroupID> builder = mMsgGroupIDDao.queryBuilder();
        // A null flag leaves that column unfiltered; true and false select different conditions.
        if (isHasTalkId != null) {
            if (isHasTalkId) {
                builder.r(TalkIDJionMsgGroupIDDao.Properties.TalkId.e());
            } else {
                builder.r(TalkIDJionMsgGroupIDDao.Properties.TalkId.d());
            }
        }
        if (isHasMsgGroupId != null) {
            if (isHasMsgGroupId) {
                builder.r(TalkIDJionMsgGroupIDDao.Properties.MessageGroupId.e());
            } else {
                builder.r(TalkIDJionMsgGroupIDDao.Properties.MessageGroupId.d());
            }
        }
        // Ordering is applied only when orderBy is set and ordering is exactly "DESC" or "ASC";
        // the match is case-sensitive, and any other value adds no ordering.
        if (orderBy != null && (!TextUtils.isEmpty(ordering))) {
            if ("DESC".equals(ordering)) {
                builder.q(orderBy);
            } else if ("ASC".equals(ordering)) {
                builder.o(orderBy);
            }
        }
        if (limit != null) {
            builder.k(limit);
        }
        if (offset != null) {
            builder.k(offset);
        }
        return builder.l();
    }

    @Override
    public List<TalkIDJionMsgGroupID> getLessThanIdBySync(Long id, String visitorId, Property orderBy, String ordering, Integer limit, Integer offset) {
        g_2<TalkIDJionMsgGroupID> builder = mMsgGroupIDDao.queryBuilder();
        // A null id returns an empty list without running the query.
        if (id == null) return new ArrayList<>();
        if (!TextUtils.isEmpty(visitorId))
            builder.r(TalkIDJionMsgGroupIDDao.Properties.VisitorId.a(visitorId));
        builder.r(TalkIDJionMsgGroupIDDao.Properties.Id.f(id));
        if (orderBy != null && (!TextUtils.isEmpty(ordering))) {
            if ("DESC".equals(ordering)) {
                builder.q(orderBy);
            } else if ("ASC".equals(ordering)) {
                builder.o(orderBy);
            }
        }
        if (limit != null) {
            builder.k(limit);
        }
        if (offset != null) {
            builder.k(offset);
        }
        return builder.l();
    }

    @Override
    public List<TalkIDJionMsgGroupID> getTalkIDJionMsgGroupIDsBySync(String visitorId, String talkId, Integer talkIdType, List<String> inMessageGroupIds, Property orderBy, String ordering, Integer limit, Integer offset) {
        // Convenience overload; isHasTalkId, conversationStatus and notInMessageGroupIds are
        // passed as null, so those filters are skipped.
        return getTalkIDJionMsgGroupIDsBySync(visitorId, talkId, talkIdType, null, null, inMessageGroupIds, null, orderBy, ordering, limit, offset);
    }

    @Override
    public void remove(List<TalkIDJionMsgGroupID> idJionMsgGroupIDS) {
        // greenDAO deleteInTx removes the whole list in one transaction.
        mMsgGroupIDDao.deleteInTx(idJionMsgGroupIDS);
    }

    @Override
    public void saveBySync(final TalkIDJionMsgGroupID idJionMsgGroupID) {
        // Saved in its own transaction.
        mMsgGroupIDDao.saveInTx(idJionMsgGroupID);
    }

    @Override
    public List<TalkIDJionMsgGroupID> getTalkIDJionMsgGroupIDsBySync(String visitorId, String talkId, Integer talkIdType, Boolean isHasTalkId, Integer conversationStatus, List<String> inMessageGroupIds, List<String> notInMessageGroupIds, Property orderBy, String ordering, Integer limit, Integer offset) {
        g_2<TalkIDJionMsgGroupID> builder = mMsgGroupIDDao.queryBuilder();
        if (!TextUtils.isEmpty(visitorId))
            builder.r(TalkIDJionMsgGroupIDDao.Properties.VisitorId.a(visitorId));
        // When isHasTalkId is set, the talkId argument is not used.
        if (isHasTalkId != null) {
            builder.r(TalkIDJionMsgGroupIDDao.Properties.TalkId.d());
        } else if (!TextUtils.isEmpty(talkId))
            builder.r(TalkIDJionMsgGroupIDDao.Properties.TalkId.a(talkId));
        if (talkIdType != null)
            builder.r(TalkIDJionMsgGroupIDDao.Properties.TalkIdType.a(talkIdType));
        // Only null skips this filter; an empty list still adds the condition.
        if (inMessageGroupIds != null)
            builder.r(TalkIDJionMsgGroupIDDao.Properties.MessageGroupId.b(inMessageGroupIds));
        if (notInMessageGroupIds != null)
            builder.r(TalkIDJionMsgGroupIDDao.Properties.MessageGroupId.g(notInMessageGroupIds));
        if (conversationStatus != null)
            builder.r(TalkIDJionMsgGroupIDDao.Properties.ConversationStatus.a(conversationStatus));

        if (orderBy != null && (!TextUtils.isEmpty(ordering))) {
            if ("DESC".equals(ordering)) {
                builder.q(orderBy);
            } else if ("ASC".equals(ordering)) {
                builder.o(orderBy);
            }
        }
        if (limit != null) {
            builder.k(limit);
        }
        if (offset != null) {
            builder.m(offset);
        }
        return builder.l();
    }
}
