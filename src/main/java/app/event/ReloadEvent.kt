package app.event

/**
 * Posted on RxEventBus after an ad suggestion was handled on its detail screen, so the suggestion list reloads.
 */
class ReloadEvent
