/*
 * Forwards to RxEventBus under several names. post and send both publish, and the four observe
 * variants return the same typed stream. Only toMainThreadObservable differs: it moves delivery
 * onto the Android main thread.
 */
package com.garrotec.app.base

import app.base.RxEventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The app's event bus (app.base.RxEventBus) under the names these callers use.
 */
object RxBus {

    fun post(event: Any) = RxEventBus.postEvent(event)

    fun send(event: Any) = RxEventBus.postEvent(event)

    fun <T : Any> toObservable(eventType: Class<T>): Observable<T> = RxEventBus.observeEvents(eventType)

    fun <T : Any> listen(eventType: Class<T>): Observable<T> = RxEventBus.observeEvents(eventType)

    fun <T : Any> observe(eventType: Class<T>): Observable<T> = RxEventBus.observeEvents(eventType)

    fun <T : Any> observeEvent(eventType: Class<T>): Observable<T> = RxEventBus.observeEvents(eventType)

    /**
     * observeOn changes only where subscribers receive events; posting may still happen on any
     * thread.
     */
    fun <T : Any> toMainThreadObservable(eventType: Class<T>): Observable<T> =
        RxEventBus.observeEvents(eventType).observeOn(AndroidSchedulers.mainThread())
}
