package event

/**
 * Posted on RxEventBus by AdSuggestionDetailActivity after a suggestion was applied, so the screens
 * listing suggestions can reload.
 */
class SuggestionRefreshEvent
