/*
 * Presenter contract whose single operation checks a supplied user name.
 */
package app.marketplace;

import app.base.BasePresenter;

public interface UserNameChecker extends BasePresenter {
    void checkUserName(String userName);
}
