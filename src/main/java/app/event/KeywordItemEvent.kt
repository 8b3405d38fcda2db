package app.event

/**
 * Posted on RxEventBus after one tracked keyword changed (re-activated, stopped or removed), so the keyword lists of that ASIN reload.
 */
class KeywordItemEvent
