package app.event

/**
 * Posted on RxEventBus when the ad recommendations changed, so the notification card and the ad
 * put list reload them.
 */
class AdSuggestionChangedEvent
