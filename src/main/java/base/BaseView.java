package base;

/**
 * Common parent of the view callbacks that presenters report to.
 */
public interface BaseView {
    void hideLoading();
}
