/*
 * Presenter contract for the mail plan screen: an overview pull and hideLoading.
 */
package app.mailplanoverview;

import app.base.BasePresenter;

public interface MailPlanView extends BasePresenter {

    void pullMailPlanOverView(int sendType, String startDate, String endDate);

    void hideLoading();
}
