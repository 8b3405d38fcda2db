package app.event

/**
 * Posted on RxEventBus after keywords were added to an ASIN's tracking, so its keyword list reloads.
 */
class KeywordRefreshEvent
