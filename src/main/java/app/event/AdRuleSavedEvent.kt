package app.event

/**
 * Posted on RxEventBus after an ad adjustment rule was saved, so the rule screens reload or close.
 */
class AdRuleSavedEvent
