package app.event

/**
 * Posted on RxEventBus after ad suggestions were added to or removed from focus, so the tracked lists reload.
 */
class SuggestionFocusChangedEvent
