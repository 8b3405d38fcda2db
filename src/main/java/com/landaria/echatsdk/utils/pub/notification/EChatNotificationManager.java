/*
 * Keeps one manager per company id, each holding up to ten pending push messages that are turned
 * into a single EChatNotification. Callers add messages with setPushData, then call show; that
 * builds the notification around the same list, a configured subclass through reflection or else
 * the default class, records it as the last one, and posts it. cancel removes that notification
 * and empties the list.
 */
package com.landaria.echatsdk.utils.pub.notification;

import android.util.SparseArray;

import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.ReflectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EChatNotificationManager {
    /**
     * Keyed by int company id; the synchronized getInstance creates an entry the first time an id
     * is requested.
     */
    private static final SparseArray<EChatNotificationManager> instances = new SparseArray<>();

    private final ArrayList<EChatPushData> pushMessage;

    private EChatNotification lastNotification;

    private Class<? extends EChatNotification> notificationClazz;

    private EChatNotificationManager() {
        pushMessage = new ArrayList<>();
    }

    public static synchronized EChatNotificationManager getInstance(int companyId) {
        EChatNotificationManager instance = instances.get(companyId);
        if (instance == null) {
            instance = new EChatNotificationManager();
            instances.append(companyId, instance);
        }
        return instance;
    }

    public EChatNotificationManager cancel() {
        // lastNotification is null before any show, but the list is cleared in either case.
        if (lastNotification != null)
            lastNotification.cancel();
        pushMessage.clear();
        return this;
    }

    public EChatNotification getLastNotification() {
        return lastNotification;
    }

    public EChatNotification getNotification() {
        // An empty list returns null, so show posts nothing and the constructor never receives an
        // empty list.
        if (pushMessage.size() <= 0) return null;
        // Sorting oldest first puts the newest message last, which is the entry EChatNotification
        // takes its data from.
        Collections.sort(pushMessage, new Comparator<EChatPushData>() {
            @Override
            public int compare(EChatPushData o1, EChatPushData o2) {
                return Long.compare(o1.getTimestamp(), o2.getTimestamp());
            }
        });
        EChatNotification notification;
        // The subclass needs a constructor that takes a Context and a List.
        if (notificationClazz != null)
            notification = (EChatNotification) ReflectUtils.reflect(notificationClazz).newInstance(EChatCore.getInstance().getContext(), pushMessage).get();
        else
            notification = new EChatNotification(EChatCore.getInstance().getContext(), pushMessage);
        lastNotification = notification;
        return notification;
    }


    public ArrayList<EChatPushData> getPushMessage() {
        return pushMessage;
    }

    public EChatNotificationManager setNotificationClass(Class<? extends EChatNotification> clazz) {
        notificationClazz = clazz;
        return this;
    }

    public EChatNotificationManager setPushData(EChatPushData pushData) {
        pushMessage.add(pushData);
        // 只保留最后的10条消息
        if (pushMessage.size() > 10) {
            pushMessage.remove(0);
        }
        return this;
    }


    public EChatNotificationManager show() {
        EChatNotification notification = getNotification();
        if (notification != null)
            notification.show();
        return this;
    }


}
