package app.event

/**
 * Plain bus event the explore tab listens for (ExploreFragment).
 */
class NoticeEvent
