package com.garrotec.app.module.common

object Events {

    /**
     * Event kinds; ASIN actions and keyword actions are kept as separate values.
     */
    enum class Type {
        DEL_ASIN,
        TOP_ASIN,
        DEL_KEY,
        ADD_KEY
    }

    /** Posted after the tracked AT categories changed through a search; the rank screen reloads its categories. */
    class ATCategorySearchEvent

    /** Posted after the tracked AT categories changed through the category tree; the rank screen reloads its categories. */
    class ATCategorySelectEvent
}

/** Posted on the bus once a package purchase went through (PaymentDoneActivity). */
class PackageChangedEvent
