/*
 * Extends BasePresenter with one onAuthSuccess callback that takes no arguments.
 */
package com.garrotec.app.module.usercenter.register.auth;

import app.base.BasePresenter;

public interface AuthCallback extends BasePresenter {
    void onAuthSuccess();
}
