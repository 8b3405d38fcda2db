package com.garrotec.app.module.settings.feedback;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garrotec.app.R;
import com.garrotec.app.base.BaseCoreActivity;
import com.garrotec.app.databinding.ActivityIntercomBinding;
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UnreadConversationCountListener;
import io.intercom.android.sdk.identity.Registration;

import java.util.Objects;

/**
 * Registers the current account with Intercom while this screen is open and logs the session out
 * when it is destroyed.
 */
public class IntercomActivity extends BaseCoreActivity<ActivityIntercomBinding> implements View.OnClickListener {

    // Read per instance so a switched account is not registered under the previous user's id
    private final String userId = String.valueOf(Objects.requireNonNull(UserAccountManager.INSTANCE.getCurrentAccount()).userInfo.getId());

    private TextView unreadCountView;

    protected int getLayoutId() {
        return R.layout.activity_intercom;
    }

    @Override
    protected void initData() {
        String hmac = "";
        // The user hash is only set when one is available
        if (!TextUtils.isEmpty(hmac)) {
            Intercom.client().setUserHash(hmac);
        }
        // Show the Intercom launcher
        Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE);
        // requireNonNull throws if no account is current, so this screen needs a signed-in
        // account.
        String userName = Objects.requireNonNull(UserAccountManager.INSTANCE.getCurrentAccount()).userName;
        Intercom.client().registerIdentifiedUser(
                Registration.create()
                        .withUserId(userId)
                        .withEmail(userName));

        ((Button) findViewById(R.id.btn_send)).setOnClickListener(this);

        unreadCountView = (TextView) findViewById(R.id.tv_amount);
        // The count is read once here. Later changes arrive only through unreadCountListener,
        // between onResume and onPause.
        int unreadCount = Intercom.client().getUnreadConversationCount();
        unreadCountView.setText(String.valueOf(unreadCount));
        updateBadgeVisibility(unreadCount, unreadCountView);
    }

    /**
     * A zero count uses INVISIBLE rather than GONE, so the badge keeps its layout space. Any other
     * count shows it.
     */
    private void updateBadgeVisibility(int count, TextView badgeView) {
        int visibility = ((count == 0) ? View.INVISIBLE : View.VISIBLE);
        badgeView.setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_send) {
            Intercom.client().displayMessenger();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clear the Intercom session
        Intercom.client().logout();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stop receiving unread count updates while paused
        Intercom.client().removeUnreadConversationCountListener(unreadCountListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so the listener is registered only while this
        // activity is in the foreground.
        Intercom.client().addUnreadConversationCountListener(unreadCountListener);
        Intercom.client().handlePushMessage();
    }

    private final UnreadConversationCountListener unreadCountListener = new UnreadConversationCountListener() {
        @Override
        public void onCountUpdate(int count) {
            updateBadgeVisibility(count, unreadCountView);
            unreadCountView.setText(String.valueOf(count));
        }
    };
}
