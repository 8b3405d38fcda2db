package app.notice;

import java.util.ArrayList;

import app.base.BaseView;

public interface MailListView extends BaseView {

    /**
     * Raw ArrayList, so element types are not checked at compile time.
     */
    void showList(ArrayList list);

    void showEmptyState();

    void hideRefreshing();

    void appendList(ArrayList list);

    void showLoading();
}
