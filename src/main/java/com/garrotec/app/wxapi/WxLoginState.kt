package com.garrotec.app.wxapi

/**
 * Whether a login is waiting to be finished when the landing screen (AuthLandingActivity) opens;
 * the landing screen clears it and runs the demo login.
 */
object WxLoginState {
    private var pending = false

    fun isPending(): Boolean = pending

    fun setPending(value: Boolean) {
        pending = value
    }
}
