/*
 * Process-wide event bus over one PublishSubject: postEvent pushes any object, and observeEvents
 * filters by class, delivering only events posted after subscribing.
 */
package app.base

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxEventBus {
    private val eventSubject: PublishSubject<Any> = PublishSubject.create()

    val instance: RxEventBus get() = this

    // 发送事件
    fun postEvent(event: Any) {
        eventSubject.onNext(event)
    }

    // 订阅特定类型事件
    fun <T : Any> observeEvents(eventType: Class<T>): Observable<T> {
        return eventSubject.ofType(eventType)
    }
}
