/*
 * Base RxJava observer for API calls that turns each BaseEntity into success or error callbacks
 * and maps failures to app-wide reactions. onNext hands every value to handleEntity, which
 * dispatches on the entity status. onError sorts the Throwable by type: it forces a new login,
 * returns to MainActivity, or calls the overridable hooks showError, showAlert,
 * onUnAuthSubAccount, onTimeout and onGenericError. Subclasses implement onSuccess and may
 * override the hooks, whose defaults only log or do nothing.
 */
package com.garrotec.app.network;

import android.content.Context;
import android.content.Intent;

import com.garrotec.app.GarrotecApplication;
import com.garrotec.app.R;
import com.garrotec.app.module.main.MainActivity;
import com.garrotec.app.module.usercenter.login.LoginActivity;
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean;
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager;
import com.garrotec.app.network.result.BaseEntity;
import com.garrotec.app.util.Ama4sellerUtils;
import com.garrotec.app.util.Logger;

import app.home.FeatureManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import app.userinfo.UserPreferences;

/**
 * 基础rxjava 观察
 */
public abstract class BaseObserver<T> implements Observer {

    /**
     * Application context, read when the observer is created; starting activities from it needs
     * FLAG_ACTIVITY_NEW_TASK, which every Intent here sets.
     */
    private Context context = GarrotecApplication.getInstance().getAppContext();

    protected BaseObserver() {
    }

    protected abstract void onSuccess(T content);

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        // If relogin throws, for example when there is no current account, the error falls through
        // and, as a RuntimeException, ends in onGenericError.
        if (e instanceof ApiException) {
            try {
                relogin();
                return;
            } catch (Exception ignored) {
            }
        }
        // Set once a type-specific branch has handled the error, so the generic fallbacks below
        // are skipped.
        boolean sucessApi = false;
        // This check does not exclude the branches below; it only opens MainActivity with the
        // given action.
        if (e instanceof ApiDataChangeException) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setAction("com.garrotec.app.main.normal");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            sucessApi = true;
        }

        if (e instanceof JsonSytaxError) {
            showError(((JsonSytaxError) e).errorMassage);
            sucessApi = true;
        } else if (e instanceof SystemAlertException) {
            try {
                // The text comes from the string resource id carried by the exception; a failed
                // lookup is ignored but still counts as handled.
                showAlert(context.getString(((SystemAlertException) e).getMessageId()));

            } catch (Exception ignored) {
            }
            sucessApi = true;
        } else if (e instanceof UnAuthSubAccountException) {
            onUnAuthSubAccount();
            sucessApi = true;
        }

        // Every remaining type except SocketTimeoutException goes to onGenericError; a Throwable
        // that is not an Exception reaches no hook.
        if (!sucessApi) {
            if (e instanceof SocketTimeoutException) {
                onTimeout();
            } else if (e instanceof HttpException) {
                onGenericError();
            } else if (e instanceof ConnectException) {
                onGenericError();
            } else if (e instanceof RuntimeException) {
                onGenericError();
            } else if (e instanceof Exception) {
                onGenericError();
            }
        }
    }

    /**
     * 重新登录
     */
    private void relogin() {
        UserAccountManager manager = UserAccountManager.INSTANCE;
        AccountBean accountBean = manager.getCurrentAccount();
        // Without user info nothing happens, and onError still returns because no exception was
        // thrown.
        if (accountBean.userInfo != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("canBack", false);
            // Account state is cleared before LoginActivity starts; canBack false and relogin true
            // go to that screen as extras.
            manager.logoutAccount(accountBean.userName);
            manager.clearCurrentAccount();
            UserPreferences.INSTANCE.clearLastUsedUser();
            intent.putExtra("relogin", true);
            FeatureManager.INSTANCE.setChecked(false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }


    protected void onGenericError() {
    }

    /**
     * 处理返回结果
     */
    public void handleEntity(BaseEntity t) {
        // Statuses 1 and 5 both reach onSuccess, with the content cast to T unchecked; any status
        // not listed here is ignored.
        switch (t.getStatus()) {
            case 1:
                onSuccess((T) t.getContent());
                break;
            case 3:
                showError(context.getString(R.string.common_service_error));
                break;
            case 2:
            case 8:
                // Under these statuses, content that is not a String shows nothing.
                if (t.getContent() instanceof String) {
                    Ama4sellerUtils.INSTANCE.showToast(context, (String) t.getContent());
                    showError((String) t.getContent());
                }
                break;
            case 5:
                onSuccess((T) t.getContent());
                break;
        }
    }

    /**
     * 展示错误
     */
    protected void showError(String message) {
        // The default only logs; subclasses override it to show the message.
        Logger.logTagged("BaseObserver", message);
    }

    /**
     * 展示警告
     */
    protected void showAlert(String message) {
        Logger.logTagged("BaseObserver", message);
    }


    /**
     * 超时
     */
    protected void onTimeout() {

    }

    /**
     * 非法子账号
     */
    protected void onUnAuthSubAccount() {
        Logger.logTagged("BaseObserver", "'unAuthSubAccount");

    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object value) {
        // Each emitted value must be a BaseEntity; anything else throws ClassCastException here.
        handleEntity((BaseEntity) value);
    }
}
