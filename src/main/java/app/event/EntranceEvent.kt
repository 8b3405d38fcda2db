package app.event

/** Asks the competitor tabs to show a page ("entrance_my" = my tracks, else history) and reload. */
data class EntranceEvent(val entrance: String, val isRefresh: Boolean)
