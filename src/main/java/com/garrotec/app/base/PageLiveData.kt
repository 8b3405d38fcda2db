/*
 * Holds a list of beans and an integer page status, zero by default.
 */
package com.garrotec.app.base

class PageLiveData<T> : INoProguard {
    var mBeans = arrayListOf<T>()
    var pageStatus = 0
}
