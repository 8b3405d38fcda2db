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
}

/** Posted on the bus once a package purchase went through (PaymentDoneActivity). */
class PackageChangedEvent
