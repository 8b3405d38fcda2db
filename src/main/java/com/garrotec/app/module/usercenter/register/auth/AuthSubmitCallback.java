package com.garrotec.app.module.usercenter.register.auth;

import java.util.HashMap;

import base.BaseView;

public  interface AuthSubmitCallback extends BaseView {
    /**
     * Raw HashMap, so key and value types are not checked at compile time.
     */
    void onAuthSubmitted(HashMap requestData);
}
