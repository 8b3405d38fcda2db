/*
 * Checks that RxEventBus delivers a posted event only to observers of that event's class that are
 * subscribed at posting time. Earlier events are not replayed, and nothing arrives after disposal.
 */
package app.base

import app.event.AdProductSettingSavedEvent
import app.event.OrderRefreshEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class RxEventBusTest {

    @Test
    fun eventReachesOnlyCurrentObserversOfItsType() {
        RxEventBus.postEvent(OrderRefreshEvent())
        val refreshes = RxEventBus.observeEvents(OrderRefreshEvent::class.java).test()
        val saves = RxEventBus.observeEvents(AdProductSettingSavedEvent::class.java).test()

        RxEventBus.postEvent(OrderRefreshEvent())
        refreshes.dispose()
        RxEventBus.postEvent(OrderRefreshEvent())

        // The event posted before subscribing and the one after disposing are not delivered.
        assertEquals(1, refreshes.valueCount())
        // The save-event observer gets nothing, since only OrderRefreshEvent is ever posted.
        assertEquals(0, saves.valueCount())
        saves.dispose()
    }
}
