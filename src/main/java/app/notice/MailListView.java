/*
 * View contract for a notice list with paging: the presenter shows or appends pages, signals an
 * empty result and toggles loading and refresh states.
 */
package app.notice;

import java.util.ArrayList;

import com.garrotec.app.module.notification.notice.NoticeBean;

import base.BaseView;

public interface MailListView extends BaseView {

    void showList(ArrayList<NoticeBean> list);

    void showEmptyState();

    void hideRefreshing();

    void appendList(ArrayList<NoticeBean> list);

    void showLoading();
}
