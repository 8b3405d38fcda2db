/*
 * Builds a Room database with one table, buyer_message, and hands out its DAO. createOpenHelper
 * wires a RoomOpenHelper whose delegate creates the tables on first open, and on each open it
 * stores the database and starts invalidation tracking. createInvalidationTracker names
 * buyer_message as the one observed table. clearAllTables empties that table in a transaction,
 * then checkpoints and vacuums. buyerMessageDao builds the DAO once and reuses it.
 */
package com.garrotec.app.base;

import java.util.HashMap;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked read in buyerMessageDao sees a DAO that another thread has fully
   * built.
   */
  private volatile BuyerMessageDao _buyerMessageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. Both hash arguments are the same value that createAllTables writes into
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is the pair (id, shopId), so one id may appear once per shop. Every column is
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `buyer_message` (`shopId` INTEGER NOT NULL, `id` TEXT NOT NULL, `senderId` TEXT NOT NULL, `datatime` TEXT NOT NULL, `due` TEXT NOT NULL, `subject` TEXT NOT NULL, `buyerName` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`id`, `shopId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed row id with INSERT OR REPLACE keeps room_master_table at a single row, even if
        // this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1e6f0a43c5d8e27f9a1b2c3d4e5f601')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `buyer_message`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1e6f0a43c5d8e27f9a1b2c3d4e5f601", "b1e6f0a43c5d8e27f9a1b2c3d4e5f601");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no shadow tables and no views, so only buyer_message changes
    // are tracked.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "buyer_message");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `buyer_message`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even if the DELETE threw. The checkpoint and VACUUM then run only
      // when no enclosing transaction is still open, since SQLite refuses VACUUM inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BuyerMessageDao buyerMessageDao() {
    // Fast path without locking. The second null check inside the lock stops two threads from each
    // building a DAO.
    if (_buyerMessageDao != null) {
      return _buyerMessageDao;
    }
    synchronized (this) {
      if (_buyerMessageDao == null) {
        _buyerMessageDao = new BuyerMessageDao_Impl(this);
      }
      return _buyerMessageDao;
    }
  }
}
