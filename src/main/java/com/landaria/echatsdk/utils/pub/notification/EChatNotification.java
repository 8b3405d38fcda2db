/*
 * Builds and posts one chat notification per company from a list of push messages, whose last
 * entry supplies the title, unread count, company id and icon path. configureChannel and
 * configureNotify fill in a channel and a builder, and show then posts the result under the
 * company id, which is also the PendingIntent request code and the cancel id. When the Harmony
 * major version is 3 or higher, the notification uses a plain title and text with an unread
 * prefix; otherwise each message in the list becomes one line of a MessagingStyle.
 */
package com.landaria.echatsdk.utils.pub.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.graphics.drawable.IconCompat;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.utils.RomUtils;
import com.landaria.echatsdk.core.utils.StringUtils;
import com.landaria.echatsdk.sdk.pro.LanguageHolder;
import com.landaria.echatsdk.ui.notificationGoto.NotificationGotoActivity;

import java.util.List;

@Keep
public class EChatNotification extends BaseNotification<EChatPushData> {

    /**
     * Set through setBigIcon; while it is null, getLargeIcon looks up and decodes a drawable by
     * name on every call.
     */
    private Bitmap bitIcon;

    /**
     * Held by reference, not copied: the manager passes its own pushMessage list, so clearing or
     * changing it on either side affects the other.
     */
    private final List<EChatPushData> internalPushMessages;

    /**
     * The newest message must be last, because the base data comes from the final element; an
     * empty list throws IndexOutOfBoundsException here.
     */
    public EChatNotification(Context context, List<EChatPushData> internalPushMessages) {
        super(context, internalPushMessages.get(internalPushMessages.size() - 1));
        this.internalPushMessages = internalPushMessages;
    }

    private Bitmap getLargeIcon() {
        if (bitIcon != null) return bitIcon;
        // getIdentifier returns 0 when the package has no drawable with this name, and then null
        // is returned and no large icon is set.
        int resId = getResources().getIdentifier("mipush_notification", "drawable", getPackageName());
        Bitmap largeIcon = null;
        if (resId != 0) {
            largeIcon = BitmapFactory.decodeResource(getResources(), resId);
        }
        return largeIcon;
    }

    public static Uri resourceToUri(Context context, int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                context.getResources().getResourcePackageName(resId) + '/' +
                context.getResources().getResourceTypeName(resId) + '/' +
                context.getResources().getResourceEntryName(resId));
    }

    public void cancel() {
        // Uses the same int id that show posts under, so only this company's notification is
        // removed.
        manager.cancel(getData().getCompanyId().intValue());
    }

    /**
     * 清除所有消息
     */
    public EChatNotification clearHistoryMessages() {
        // For a notification built by the manager, this also empties the manager's pushMessage
        // list.
        if (internalPushMessages != null) internalPushMessages.clear();
        return this;
    }

    @Override
    public void configureChannel(NotificationChannel channel) {
        channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(getString(R.string.echat_default_notification_description));
        channel.setLightColor(Color.GREEN);
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build());
    }

    @Override
    public void configureNotify(NotificationCompat.Builder builder) {
        // 配置通知栏
        boolean isHarmonyPre3 = false;
        if (RomUtils.isHarmony()) {
            // 当前设备为鸿蒙os
            RomUtils.RomInfo romInfo = RomUtils.getRomInfo();
            String harmonyVersion = romInfo.getVersion();
            // Only the major part is tested: "3.0.0" gives 3, which selects the plain
            // title-and-text layout; "2.0" gives 2, which keeps the MessagingStyle path.
            String[] split = harmonyVersion.split("\\.");
            if (split.length > 0) {
                String s = split[0];
                try {
                    int i = Integer.parseInt(s);
                    if (i >= 3) {
                        // 鸿蒙3.0及之后 使用普通的标题和内容显示
                        isHarmonyPre3 = true;
                    }
                } catch (Exception e) {
                    // A non-numeric major part, such as "x.1", leaves the flag false, so
                    // MessagingStyle is used.
                    e.printStackTrace();
                }
            }
        }
        String title;
        String content;
        Person oneSelf = new Person.Builder()
                .c(getString(R.string.echat_you))
                .a();
        NotificationCompat.MessagingStyle messagingStyle = null;
        if (!isHarmonyPre3) {
            // 不是鸿蒙3.0及以上设备
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                oneSelf = new Person.Builder()
                        .c(getString(R.string.echat_you))
                        .a();
            }
            if (oneSelf == null) {
                messagingStyle = new NotificationCompat.MessagingStyle(getString(R.string.echat_you));
            } else {
                messagingStyle = new NotificationCompat.MessagingStyle(oneSelf);
            }
            content = getData().getContent();
            // A single unread message gets an empty title; a count of 4 is formatted into the
            // multi-message title string.
            title = getData().getUnreadCount() > 1 ? getString(R.string.echat_multi_default_content_title, getData().getUnreadCount()) : "";
            messagingStyle.x(title);
            Person.Builder notificationBuilder = new Person.Builder()
                    .c(getData().getTitle());
            if (!TextUtils.isEmpty(getData().getBigIconPath())) {
                // 支持大图标 content:// ,file://
                if (getData().getBigIconPath().startsWith("content://") ||
                        getData().getBigIconPath().startsWith("file://")) {
                    notificationBuilder.b(IconCompat.c(getData().getBigIconPath()));
                }
            }

            // Every line shows the same sender, built from the newest message's title and icon, in
            // list order. When the list comes from the manager, it is sorted oldest first and
            // holds at most ten entries.
            for (EChatPushData pushData : internalPushMessages) {
                messagingStyle.r(new NotificationCompat.MessagingStyle.Message(
                        pushData.getContent(),
                        pushData.getTimestamp(),
                        notificationBuilder.a()
                ));
            }
        } else {
            // 鸿蒙3.0及之后版本
            // 使用普通的 标题和内容显示
            title = getData().getTitle();
            content = getData().getContent();
            String language = LanguageHolder.getInstance().getLanguage();
            // With 5 unread messages, a Chinese locale gets "[5" plus the count resource plus "]"
            // before the content, and other locales get "[5]" before it. A count of 1 leaves the
            // content unchanged.
            if (language != null && language.contains("zh")) {
                if (getData().getUnreadCount() > 1) {
                    content = String.format("[%d%s]%s", getData().getUnreadCount(), StringUtils.getString(getApplicationContext(), R.string.echat_count), content);
                }
            } else {
                if (getData().getUnreadCount() > 1) {
                    content = String.format("[%d]%s", getData().getUnreadCount(), content);
                }
            }
            Log.i("EChat", "harmony notification: title" + title + " contentText:" + content + " unread: " + getData().getUnreadCount() + " lan:" + language);
        }
        Intent intent = new Intent(this, getIntentClass());
        // The company id is narrowed to int, as for the notification id, before it is widened to
        // long for the extra.
        intent.putExtra("activity_extra_companyid", (long) getData().getCompanyId().intValue());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A request code per company keeps the intents of different companies distinct, and
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same code.
        PendingIntent gotoMain = PendingIntent.getActivity(this, getData().getCompanyId().intValue(), intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Only the non-Harmony-3 path has built a style; the plain path relies on the title and
        // content alone.
        if (messagingStyle != null) {
            builder.B(messagingStyle);
        }
        builder
                .q(title)
                .p(content)
                .z(getSmallIcon())
                .o(gotoMain)
                .A(sound)
                .x(NotificationCompat.PRIORITY_MAX)
                .r(Notification.DEFAULT_ALL)
                .m(Notification.CATEGORY_MESSAGE);
    }


    @Override
    public String currentChannelName() {
        return getString(R.string.echat_notification_default_channel);
    }


    public Class<?> getIntentClass() {
        return NotificationGotoActivity.class;
    }


    public EChatNotification setBigIcon(Bitmap bit) {
        bitIcon = bit;
        return this;
    }

    @Override
    public void show() {
        super.show();
        Notification notification = getBuilder().b();
        // The large icon is written straight onto the built Notification, so an icon from
        // setBigIcon takes priority over the named drawable.
        notification.largeIcon = getLargeIcon();
        // Posting under the company id replaces that company's earlier notification instead of
        // adding a new one.
        manager.notify(getData().getCompanyId().intValue(), notification);
    }

    @Override
    public String TAG() {
        return "EChat_Notification";
    }
}
