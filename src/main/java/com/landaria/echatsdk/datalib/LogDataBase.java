/*
 * Separate Room database, stored in its own file, that holds the SDK's log records behind a single
 * DAO, with the same lazy singleton access as the chat database.
 */
package com.landaria.echatsdk.datalib;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.landaria.echatsdk.datalib.migrations.LogMigration3to2;
import com.landaria.echatsdk.sdk.pro.LogDao;

public abstract class LogDataBase extends RoomDatabase {
    public abstract LogDao getLogDao();


    public static volatile LogDataBase instance;

    public static final String DATABASE_NAME = "echat-log";

    /**
     * Same double-checked locking as the chat database; the first call to finish fixes the
     * instance for the process.
     */
    public static LogDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (LogDataBase.class) {
                if (instance == null) {
                    instance = create(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static LogDataBase create(final Context context) {
        return Room.databaseBuilder(context, LogDataBase.class, DATABASE_NAME)
                .addMigrations(new LogMigration3to2())
                .c()
                .b();
    }
}
