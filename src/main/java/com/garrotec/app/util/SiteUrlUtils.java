/*
 * Picks the site base URL and bare domain from the current account's domain and language in
 * UserAccountManager, and fills an auth tip with that domain.
 */
package com.garrotec.app.util;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.garrotec.app.R;
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager;

public abstract class SiteUrlUtils {

    public static String getSiteBaseUrl() {
        String domain = "cn";
        UserAccountManager userAccountManager = UserAccountManager.INSTANCE;
        // With no signed-in account the domain stays "cn"; an account whose domain is null or
        // anything other than "cn" falls through to the international site.
        if (userAccountManager.getCurrentAccount() != null) {
            domain = userAccountManager.getCurrentAccount().getDomain();
        }
        String language = userAccountManager.getCurrentLanguage();
        // The language check runs first, so a Japanese language selects the Japanese site whatever
        // the account domain.
        if ("ja_jp".equals(language)) {
            // japanese
            return "https://www.shop-helper.example/jp/";
        } else if (TextUtils.equals(domain, "cn")) {
            return "https://www.shop-helper-cn.example/";
        }
        return "https://www.shop-helper.example/";
    }

    public static String getSiteDomain() {
        String domain = "cn";
        UserAccountManager userAccountManager = UserAccountManager.INSTANCE;
        if (userAccountManager.getCurrentAccount() != null) {
            domain = userAccountManager.getCurrentAccount().getDomain();
        }
        if (TextUtils.equals(domain, "cn")) {
            return "www.shop-helper-cn.example";
        }
        return "www.shop-helper.example";
    }

    public static void showAuthTip(Context mContext, TextView mManualAuthTitleView) {
        // The formatted string is parsed as HTML, and the click handler casts mContext to
        // Activity, so callers must pass an Activity.
        mManualAuthTitleView.setText(Html.fromHtml(String.format(mContext.getString(R.string.auth_alk_tip), getSiteDomain())));
        mManualAuthTitleView.setOnClickListener(v -> Ama4sellerUtils.INSTANCE.openSupportEmail((Activity) mContext));
    }
}
