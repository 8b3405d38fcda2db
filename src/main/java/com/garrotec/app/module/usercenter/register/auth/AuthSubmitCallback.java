package com.garrotec.app.module.usercenter.register.auth;

import java.util.HashMap;

import base.BaseView;

public  interface AuthSubmitCallback extends BaseView {
    /**
     * Gets the auth links by marketplace id.
     */
    void onAuthSubmitted(HashMap<String, String> requestData);

    /**
     * Stops the loading spinner when no links came.
     */
    void hideLoading();
}
