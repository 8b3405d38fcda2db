package app.event

/**
 * Posted on RxEventBus after keyword-rank tracking changed (ASINs or keywords added or removed), so KeywordRankActivity reloads the visible tab.
 */
class ShowKeywordListEvent
