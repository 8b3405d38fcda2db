package app.event

/**
 * Bus event (RxEventBus) posted after the ad manager saved a change; listeners reload.
 */
class AdTargetSettingSavedEvent
