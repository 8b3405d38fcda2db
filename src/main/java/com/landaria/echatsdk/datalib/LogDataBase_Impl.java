/*
 * Concrete Room database behind LogDataBase: it creates, validates and clears the single logs
 * table and hands out the DAO. Room calls createOpenHelper when the database is first opened. The
 * delegate built there creates the schema on a new file, checks an existing file's schema against
 * the expected columns, and forwards create, open and destructive-migration events to registered
 * callbacks. The invalidation tracker watches the same table, so DAO observers learn about writes.
 */
package com.landaria.echatsdk.datalib;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.landaria.echatsdk.sdk.pro.LogDao;
import com.landaria.echatsdk.sdk.pro.LogDao_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LogDataBase_Impl extends LogDataBase {
  /**
   * Built lazily by getLogDao; volatile lets the unlocked first check see a completed object.
   */
  public volatile LogDao _logDao;

  @NonNull
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The delegate carries schema version 3, and the trailing hash strings let Room tell whether
    // the stored schema matches this build.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashPath` TEXT, `logPath` TEXT, `url` TEXT, `errorMessage` TEXT, `hasEChat` INTEGER NOT NULL, `isUpload` INTEGER NOT NULL, `sdk_version` TEXT, `h5_version` TEXT, `app_version` TEXT, `createTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash in the file, and later opens compare against it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bd56164e99ac1cc6421eb3980bc9b91')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Runs when Room rebuilds the file instead of migrating it, so every log row is lost and
        // the callbacks are told so.
        _db.execSQL("DROP TABLE IF EXISTS `logs`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker initialised before the callbacks run, so code in a
        // callback can already query and observe.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Expected shape of logs: each Column gives the name, SQL type, not-null flag, primary-key
        // position (1 for id, 0 for all others), default value and a source flag. The eleven
        // entries mirror the CREATE TABLE above, and changing one without the other makes
        // validation fail.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsLogModel = new HashMap<String, androidx.room.util.TableInfo.Column>(11);
        _columnsLogModel.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLogModel.put("crashPath", new androidx.room.util.TableInfo.Column("crashPath", "TEXT", false, 0, null, 1));
        _columnsLogModel.put("logPath", new androidx.room.util.TableInfo.Column("logPath", "TEXT", false, 0, null, 1));
        _columnsLogModel.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsLogModel.put("errorMessage", new androidx.room.util.TableInfo.Column("errorMessage", "TEXT", false, 0, null, 1));
        _columnsLogModel.put("hasEChat", new androidx.room.util.TableInfo.Column("hasEChat", "INTEGER", true, 0, null, 1));
        _columnsLogModel.put("isUpload", new androidx.room.util.TableInfo.Column("isUpload", "INTEGER", true, 0, null, 1));
        _columnsLogModel.put("sdk_version", new androidx.room.util.TableInfo.Column("sdk_version", "TEXT", false, 0, null, 1));
        _columnsLogModel.put("h5_version", new androidx.room.util.TableInfo.Column("h5_version", "TEXT", false, 0, null, 1));
        _columnsLogModel.put("app_version", new androidx.room.util.TableInfo.Column("app_version", "TEXT", false, 0, null, 1));
        _columnsLogModel.put("createTime", new androidx.room.util.TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysLogModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesLogModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoLogModel = new androidx.room.util.TableInfo("logs", _columnsLogModel, _foreignKeysLogModel, _indicesLogModel);
        final androidx.room.util.TableInfo _existingLogModel = androidx.room.util.TableInfo.read(_db, "logs");
        // Any difference in columns, foreign keys or indices, such as a migration that leaves
        // createTime nullable, returns a failure whose message lists both shapes, and Room then
        // refuses to open the file.
        if (! _infoLogModel.equals(_existingLogModel)) {
          return new RoomOpenHelper.ValidationResult(false, "logs(com.landaria.echatsdk.datalib.entity.LogModel).\n"
                  + " Expected:\n" + _infoLogModel + "\n"
                  + " Found:\n" + _existingLogModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4bd56164e99ac1cc6421eb3980bc9b91", "c069ef4920f3daf15a009b373373f2bb");
    // The name comes from the builder's configuration, so the helper opens the echat-log file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only logs is watched; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "logs");
  }

  @Override
  public void clearAllTables() {
    // Room refuses this on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `logs`");
      super.setTransactionSuccessful();
    } finally {
      // Cleanup sits in finally, so the transaction ends even if the delete throws; the checkpoint
      // then flushes the write-ahead log into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LogDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    // No auto-migrations are declared, so upgrades rely only on the manual migrations given to the
    // builder.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public LogDao getLogDao() {
    // Fast path without locking once the DAO exists; the synchronized re-check ensures only one
    // LogDao_Impl is created per database.
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }
}
