package com.garrotec.app.base

import app.database.BaseDatabase

abstract class AppDatabase : BaseDatabase() {
    /**
     * An empty companion lets extension members be declared on AppDatabase.Companion.
     */
    companion object {}
}
