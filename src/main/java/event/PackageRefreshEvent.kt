package event

/**
 * Posted on RxEventBus when the user's package may have changed, so AdSuggestionActivity reloads the
 * package usages that decide what it shows.
 */
class PackageRefreshEvent
