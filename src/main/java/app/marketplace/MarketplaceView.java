/*
 * View callbacks for messages, dismissal, retry and load or check completion.
 */
package app.marketplace;

import base.BaseView;

public interface MarketplaceView extends BaseView {
    void showMessage(String message);
    void onDismiss();
    void onRetry();
    void onLoadComplete();
    void onCheckCompleted();
}
