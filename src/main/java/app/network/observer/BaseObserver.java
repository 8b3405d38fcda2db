/*
 * Base RxJava observer for network calls that decodes each emitted BaseEntity by its status code
 * and maps failures onto overridable hooks. onNext casts the item and dispatches on status:
 * success codes go to the abstract onSuccess, error codes to onErrorMessage. onError picks one
 * hook by exception type, and for ApiDataChangeException starts MainActivity. Default hooks only
 * log or do nothing, so subclasses override the ones they need.
 */
package app.network.observer;

import android.content.Context;
import android.content.Intent;

import com.garrotec.app.GarrotecApplication;
import com.garrotec.app.R;
import com.garrotec.app.module.main.MainActivity;
import com.garrotec.app.network.ApiDataChangeException;
import com.garrotec.app.network.ApiException;
import com.garrotec.app.network.JsonSytaxError;
import com.garrotec.app.network.SystemAlertException;
import com.garrotec.app.network.UnAuthSubAccountException;
import com.garrotec.app.network.result.BaseEntity;
import com.garrotec.app.util.Ama4sellerUtils;
import com.garrotec.app.util.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class BaseObserver implements Observer {
    private Context context;

    /**
     * The Disposable is not kept, so this class never cancels its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }
    /**
     * Takes its context from the application singleton, which must therefore exist before any
     * observer is constructed.
     */
    protected BaseObserver() {
        GarrotecApplication mApp = GarrotecApplication.getInstance();
        this.context = mApp.getAppContext();
    }

    public void handleResult(BaseEntity entity) {
        // Status 1 or 5 is success; 2 or 8 shows a toast and reports the content only when it is a
        // String; 3 reports a generic service error text; any other status triggers no callback.
        switch (entity.getStatus()) {
            case 1:
            case 5:
                onSuccess(entity.getContent());
                break;
            case 2:
            case 8: {
                if (entity.getContent() instanceof String) {
                    Ama4sellerUtils.INSTANCE.showToast(context, (String) entity.getContent());
                    onErrorMessage((String) entity.getContent());
                }
                break;
            }
            case 3:
                onErrorMessage(context.getString(R.string.common_service_error));
                break;
        }
    }

    /**
     * Default only logs under the shared tag; subclasses override it to react on screen.
     */
    protected void onErrorMessage(String error) {
        Logger.logTagged("ATBaseObserver", error);
    }

    protected void onAlertMessage(String error) {
        Logger.logTagged("ATBaseObserver", error);
    }

    protected void onNetworkError() {

    }

    protected void onRequestFailed() {
    }

    /**
     * Private, so subclasses cannot change it; it only logs.
     */
    private void onUnAuthSubAccount() {
        Logger.logTagged("ATBaseObserver", "'unAuthSubAccount");
    }

    protected abstract void onSuccess(Object s);

    @Override
    public void onError(Throwable e) {
        // An ApiException returns here, so it triggers only one callback.
        if (e instanceof ApiException) {
            onRequestFailed();
            return;
        }

        if (e instanceof ApiDataChangeException) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setAction("com.garrotec.app.main.normal");
            // NEW_TASK is required when starting an activity from a context that is not an
            // Activity; SINGLE_TOP reuses MainActivity if it is already on top instead of stacking
            // another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            return;
        }

        if (e instanceof JsonSytaxError) {
            onErrorMessage(((JsonSytaxError) e).errorMassage);
            return;
        }

        if(e instanceof SystemAlertException) {
            try {
                // The message id is looked up as a string resource; if the lookup throws, the
                // stack trace is printed and onAlertMessage is skipped.
                onAlertMessage(context.getString( (((SystemAlertException) e).getMessageId() ) ));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return;
        }

        if (e instanceof UnAuthSubAccountException) {
            onUnAuthSubAccount();
            return;
        }

        if (e instanceof SocketTimeoutException) {
            onRequestFailed();
            return;
        }

        if (e instanceof HttpException) {
            onNetworkError();
            return;
        }

        if (e instanceof ConnectException) {
            onNetworkError();
            return;
        }

        if (e instanceof RuntimeException) {
            onNetworkError();
            return;
        }

        if (e instanceof Exception) {
            onNetworkError();
            return;
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object o) {
        //把ObservableOnSubscribe中返回来的数据转给子类处理
        handleResult((BaseEntity) o);
    }
}
