package app.event

/**
 * Posted on RxEventBus after category-rank tracking changed (an ASIN added, an entry pinned,
 * unpinned or deleted), so CategoryRankActivity reloads its tabs.
 */
class CategoryRankChangedEvent
