/*
 * View contract for the mail plan status screen: the presenter pushes chart data, the outcome of a
 * save and the current status bean through these callbacks.
 */
package app.mailplanoverview;

import com.garrotec.app.module.mailplan.MailStatusBean;

import com.garrotec.app.widget.graph.HistogramLineChart;

import java.util.ArrayList;

import base.BaseView;

public interface MailStatusView extends BaseView {

    void showMailStatusList(ArrayList<HistogramLineChart.HistogramBean> list);

    /**
     * Carries the save outcome text and its colour as strings together with date, times, a status
     * code and whether to set a dialog.
     */
    void showSaveResult(String saveResultText, String saveResultTextColor, String date, String revisedEstimatedTime, String actualSendTime, int status, boolean isSetDialog);

    void showMailStatus(MailStatusBean bean);
}
