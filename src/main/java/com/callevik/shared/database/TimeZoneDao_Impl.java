/*
 * Manages the `time_zone` table through Room. The constructor prepares an insert-or-replace
 * adapter that writes a server time zone's id, timezone, label and display order. It also prepares
 * a reusable DELETE statement, and both are tied to the same database. deleteAll clears the whole
 * table inside a transaction that either commits fully or rolls back.
 */
package com.callevik.shared.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.legacy.models.common.ServerTimeZone;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeZoneDao_Impl extends TimeZoneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ServerTimeZone> __insertionAdapterOfServerTimeZone;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TimeZoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServerTimeZone = new EntityInsertionAdapter<ServerTimeZone>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `time_zone` (`_id`,`timezone`,`label`,`display_order`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ServerTimeZone value) {
        // A null id is written as SQL NULL. The timezone and label text columns follow the same
        // rule.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimezone());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        // display_order is bound directly as a number, with no null case.
        stmt.bindLong(4, value.getDisplayOrder());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM time_zone";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // returns to the pool even when the delete or the commit fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
