package app.event

/**
 * Posted on RxEventBus after an ad rule detail was saved, so the schedule list reloads.
 */
class AdRuleDetailSavedEvent
