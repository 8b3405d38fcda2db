package events

/**
 * Posted on RxEventBus by AdAddFocusSuggestionActivity after campaigns were added to the followed
 * suggestion campaigns.
 */
class AdFocusAddedEvent
