/*
 * Caches buyer messages per shop with Room. A write runs an INSERT OR REPLACE adapter inside a
 * transaction. A read binds a two-argument query and wraps the cursor read in a Maybe. The
 * constructor builds the database handle and the insertion adapter once, and every call then
 * shares them. A query runs only when the Maybe is subscribed, on that subscription's thread. An
 * empty result completes the Maybe without a value.
 */
package com.garrotec.app.base;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotec.app.module.notification.buyermessage.bean.MessageEntity;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

public final class BuyerMessageDao_Impl implements BuyerMessageDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor. It supplies the insert SQL and maps a MessageEntity onto its
   * eight placeholders.
   */
  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  public BuyerMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose key already exists overwrite the stored one, instead of
        // failing with a constraint error.
        return "INSERT OR REPLACE INTO `buyer_message` (`shopId`,`id`,`senderId`,`datatime`,`due`,`subject`,`buyerName`,`body`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // Bind indices start at 1 and follow the column order of the INSERT above. Reordering one
        // side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getShopId());
        stmt.bindString(2, value.getId());
        stmt.bindString(3, value.getSenderId());
        stmt.bindString(4, value.getDatatime());
        stmt.bindString(5, value.getDue());
        stmt.bindString(6, value.getSubject());
        stmt.bindString(7, value.getBuyerName());
        stmt.bindString(8, value.getBody());
      }
    };
  }

  @Override
  public void insertMessage(final MessageEntity message) {
    // Throws if this thread holds a suspending Room transaction, where a blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageEntity.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<MessageEntity> queryMessage(final String id, final int shopId) {
    // The statement comes from Room's pool with two bind slots: id goes in first, then shopId as a
    // long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `buyer_message` WHERE `id` = ? AND `shopId` = ?", 2);
    _statement.bindString(1, id);
    _statement.bindLong(2, shopId);
    // Nothing touches the database until subscription, and each subscription re-runs the same
    // bound statement.
    return Maybe.fromCallable(new Callable<MessageEntity>() {
      @Override
      public MessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No matching row: returning null makes the Maybe complete without emitting.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // Only the first row is mapped. Columns are found by name, so table column order doesn't
          // matter, but a missing column throws.
          final MessageEntity _result = new MessageEntity();
          _result.setShopId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "shopId")));
          _result.setId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
          _result.setSenderId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "senderId")));
          _result.setDatatime(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "datatime")));
          _result.setDue(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "due")));
          _result.setSubject(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "subject")));
          _result.setBuyerName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "buyerName")));
          _result.setBody(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "body")));
          return _result;
        } finally {
          // Runs on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is garbage-collected, not after
        // each query, so repeated subscriptions can reuse it.
        _statement.release();
      }
    });
  }
}
