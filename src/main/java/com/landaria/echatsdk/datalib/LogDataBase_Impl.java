package com.landaria.echatsdk.datalib;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.landaria.echatsdk.sdk.pro.LogDao;
import com.landaria.echatsdk.sdk.pro.LogDao_Impl;

import h0.g_2;
import h0.h_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LogDataBase_Impl extends LogDataBase {
  public volatile LogDao _logDao;

  @NonNull
  @Override
  public h_2 createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Schema version is 3.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull g_2 _db) {
        // The column list and NOT NULL flags must stay in step with onValidateSchema, or
        // validation fails on every open.
        _db.j("CREATE TABLE IF NOT EXISTS `logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashPath` TEXT, `logPath` TEXT, `url` TEXT, `errorMessage` TEXT, `hasEChat` INTEGER NOT NULL, `isUpload` INTEGER NOT NULL, `sdk_version` TEXT, `h5_version` TEXT, `app_version` TEXT, `createTime` INTEGER NOT NULL)");
        _db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to RoomOpenHelper below, since both identify
        // the schema written here.
        _db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bd56164e99ac1cc6421eb3980bc9b91')");
      }

      @Override
      public void dropAllTables(@NonNull g_2 _db) {
        // Only the logs table is dropped. Each registered callback is then invoked with the same
        // database.
        _db.j("DROP TABLE IF EXISTS `logs`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull g_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull g_2 _db) {
        // The database reference and invalidation tracker are set before any callback runs, so
        // callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull g_2 _db) {
        g0.c_2.a(_db);
      }

      @Override
      public void onPostMigrate(@NonNull g_2 _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull g_2 _db) {
        // The map is sized for the 11 columns of logs, and its entries mirror the CREATE TABLE
        // statement above.
        final HashMap<String, g0.g_2.a_2> _columnsLogModel = new HashMap<String, g0.g_2.a_2>(11);
        _columnsLogModel.put("id", new g0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLogModel.put("crashPath", new g0.g_2.a_2("crashPath", "TEXT", false, 0, null, 1));
        _columnsLogModel.put("logPath", new g0.g_2.a_2("logPath", "TEXT", false, 0, null, 1));
        _columnsLogModel.put("url", new g0.g_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsLogModel.put("errorMessage", new g0.g_2.a_2("errorMessage", "TEXT", false, 0, null, 1));
        _columnsLogModel.put("hasEChat", new g0.g_2.a_2("hasEChat", "INTEGER", true, 0, null, 1));
        _columnsLogModel.put("isUpload", new g0.g_2.a_2("isUpload", "INTEGER", true, 0, null, 1));
        _columnsLogModel.put("sdk_version", new g0.g_2.a_2("sdk_version", "TEXT", false, 0, null, 1));
        _columnsLogModel.put("h5_version", new g0.g_2.a_2("h5_version", "TEXT", false, 0, null, 1));
        _columnsLogModel.put("app_version", new g0.g_2.a_2("app_version", "TEXT", false, 0, null, 1));
        _columnsLogModel.put("createTime", new g0.g_2.a_2("createTime", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected, so adding any to the table would fail
        // validation.
        final HashSet<g0.g_2.b_2> _foreignKeysLogModel = new HashSet<g0.g_2.b_2>(0);
        final HashSet<g0.g_2.d_2> _indicesLogModel = new HashSet<g0.g_2.d_2>(0);
        final g0.g_2 _infoLogModel = new g0.g_2("logs", _columnsLogModel, _foreignKeysLogModel, _indicesLogModel);
        final g0.g_2 _existingLogModel = g0.g_2.a(_db, "logs");
        // Any difference between the expected table and the one on disk fails the open, and the
        // message shows both descriptions.
        if (! _infoLogModel.equals(_existingLogModel)) {
          return new RoomOpenHelper.ValidationResult(false, "logs(com.landaria.echatsdk.datalib.entity.LogModel).\n"
                  + " Expected:\n" + _infoLogModel + "\n"
                  + " Found:\n" + _existingLogModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4bd56164e99ac1cc6421eb3980bc9b91", "c069ef4920f3daf15a009b373373f2bb");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final h_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only logs is tracked, since there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "logs");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when this is called on the main thread.
    super.assertNotMainThread();
    final g_2 _db = super.getOpenHelper().O();
    try {
      super.beginTransaction();
      _db.j("DELETE FROM `logs`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM sit in finally after endTransaction, so they run even if the
      // delete fails. VACUUM cannot run inside a transaction.
      super.endTransaction();
      // Only the checkpoint's side effect is needed, so its result is closed at once.
      _db.Q("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.j0()) {
        _db.j("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // LogDao needs no type converters.
    _typeConvertersMap.put(LogDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends f0.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends f0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends f0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<f0.b_2> getAutoMigrations(
      @NonNull Map<Class<? extends f0.a_2>, f0.a_2> autoMigrationSpecs) {
    // There are no auto migrations. Manual ones are registered in LogDataBase.create.
    return Arrays.asList();
  }

  @Override
  public LogDao getLogDao() {
    // The field is volatile and the second check happens under the lock, so one DAO is created per
    // database instance even when first calls race.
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
