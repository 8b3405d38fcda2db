package com.garrotec.app.base

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The app's own Room database: the buyer messages cached for the message detail and reply
 * screens (table buyer_message). Room builds AppDatabase_Impl.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun buyerMessageDao(): BuyerMessageDao

    /**
     * An empty companion lets extension members be declared on AppDatabase.Companion.
     */
    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /** One shared instance, built from the application context on first use. */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "garrotec-db")
                    .build().also { instance = it }
            }
    }
}
