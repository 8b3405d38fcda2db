package app.mirato;

import app.base.BasePresenter;

public interface ZenvoVanView extends BasePresenter {

    /**
     * Dates travel as plain strings, and nothing here fixes their format.
     */
    void pullZenvoVanOverView(int sendType, String startDate, String endDate);

    void hideLoading();
}
