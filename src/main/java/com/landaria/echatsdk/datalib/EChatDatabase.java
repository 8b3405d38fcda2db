/*
 * Room database for the chat SDK that exposes eight DAO getters and is opened lazily as one shared
 * instance per process. Callers go through getInstance, which builds the database once through
 * create. create registers the manual schema migrations, so Room upgrades an existing on-device
 * file step by step instead of rebuilding it.
 */
package com.landaria.echatsdk.datalib;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.landaria.echatsdk.datalib.migrations.Migration14to15;
import com.landaria.echatsdk.datalib.migrations.Migration15to16;
import com.landaria.echatsdk.datalib.migrations.Migration16to17;
import com.landaria.echatsdk.datalib.migrations.Migration17to18;
import com.landaria.echatsdk.datalib.migrations.Migration18to19;
import com.landaria.echatsdk.datalib.migrations.Migration19to20;
import com.landaria.echatsdk.datalib.migrations.Migration8to9;
import com.landaria.echatsdk.datalib.migrations.Migration9to10;
import com.landaria.echatsdk.sdk.pro.TalkDao;
import com.landaria.echatsdk.sdk.pro.ChatDao;
import com.landaria.echatsdk.sdk.pro.WaitGetDao;
import com.landaria.echatsdk.sdk.pro.MessageDao;
import com.landaria.echatsdk.sdk.pro.FileDao;
import com.landaria.echatsdk.sdk.pro.StaffDao;
import com.landaria.echatsdk.sdk.pro.ConfigDao;
import com.landaria.echatsdk.sdk.pro.H5DataDao;

public abstract class EChatDatabase extends RoomDatabase {
    public abstract ChatDao getChatDao();

    public abstract ConfigDao getConfigDao();


    public abstract WaitGetDao getWaitGetDao();


    public abstract H5DataDao getH5DataDao();


    public abstract MessageDao getMessageDao();


    public abstract FileDao getFileDao();


    public abstract StaffDao getStaffDao();


    public abstract TalkDao getTalkDao();


    /**
     * Written only inside the synchronized block; volatile makes a fully built instance visible to
     * threads that read it on the unlocked fast path.
     */
    public static volatile EChatDatabase instance;

    public static final String DATABASE_NAME = "echat-db";

    /**
     * Double-checked locking: the outer check skips the lock once the instance is built, and the
     * inner check stops two threads that both saw null from building two databases. The
     * application context keeps the singleton from holding a shorter-lived context.
     */
    public static EChatDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (EChatDatabase.class) {
                if (instance == null) {
                    instance = create(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static EChatDatabase create(final Context context) {
        // Each migration covers one version step, and Room chains them from the file's stored
        // version up to the current one.
        return Room.databaseBuilder(context, EChatDatabase.class, DATABASE_NAME)
                .addMigrations(new Migration8to9(),
                        new Migration9to10(),
                        new Migration14to15(),
                        new Migration15to16(),
                        new Migration16to17(),
                        new Migration17to18(),
                        new Migration18to19(),
                        new Migration19to20())
                .c()
                .b();
    }
}
