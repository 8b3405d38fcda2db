package app.notice;

import app.base.BasePresenter;

/**
 * Callback contract receiving a count and a total as ints.
 */
public interface PlanCountView extends BasePresenter {

    void showCount(int count);

    void showTotal(int count);
}
