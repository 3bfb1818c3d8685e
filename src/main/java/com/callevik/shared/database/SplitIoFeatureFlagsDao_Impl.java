/*
 * Stores and reads feature flag rows in the `split_feature_flags` table of a Room database. The
 * constructor builds two reusable statements on the shared database object: an insert-or-replace
 * adapter and a delete-all statement. insert, store and deleteAll each run inside a begin,
 * mark-successful, end transaction, so a failure partway through leaves the table unchanged.
 * getSplitIoFeatureFlag runs a one-row query and maps the cursor back into a flag object. Keys
 * pass through SharedRoomConverters in both directions, so a lookup only matches when the key
 * converts to the same string that insert stored.
 */
package com.callevik.shared.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.legacy.models.common.SplitIoFeatureFlag;
import com.callevik.legacy.models.common.SplitIoFeatureKey;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SplitIoFeatureFlagsDao_Impl extends SplitIoFeatureFlagsDao {
  private final RoomDatabase __db;

  // Reused for every insert. INSERT OR REPLACE overwrites a row that conflicts on a unique or
  // primary key instead of raising an error.
  private final EntityInsertionAdapter<SplitIoFeatureFlag> __insertionAdapterOfSplitIoFeatureFlag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SplitIoFeatureFlagsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSplitIoFeatureFlag = new EntityInsertionAdapter<SplitIoFeatureFlag>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `split_feature_flags` (`split_key`,`split_name`,`value`,`split_refreshment_time`,`override_value`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SplitIoFeatureFlag value) {
        final String _tmp;
        // The key is stored in the converter's string form, and a null result is written as SQL
        // NULL.
        _tmp = SharedRoomConverters.fromSplitIoFeatureKeysType(value.getSplitKey());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getSplitName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSplitName());
        }
        final int _tmp_1;
        // The flag value is stored as an integer, 1 for true and 0 for false, and this column has
        // no null case.
        _tmp_1 = value.getValue() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getSplitRefreshmentTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSplitRefreshmentTime());
        }
        // override_value keeps three states: null stays SQL NULL, true becomes 1 and false becomes
        // 0, so an absent override stays distinct from false.
        final Integer _tmp_2;
        if (value.getOverrideValue() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getOverrideValue() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM split_feature_flags";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SplitIoFeatureFlag split) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSplitIoFeatureFlag.insert(split);
      __db.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful rolls the insert back, so an exception from the
      // adapter leaves the table as it was.
      __db.endTransaction();
    }
  }

  @Override
  public void store(final Map<SplitIoFeatureKey, Boolean> splits) {
    // Unlike insert and deleteAll, this skips the suspending-transaction check. Whatever the
    // parent store does with the map commits or rolls back as one transaction.
    __db.beginTransaction();
    try {
      super.store(splits);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is acquired before the transaction and released in the outer finally.
    // It therefore goes back to the pool even if the delete or the commit throws.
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

  @Override
  public SplitIoFeatureFlag getSplitIoFeatureFlag(final SplitIoFeatureKey key) {
    final String _sql = "SELECT * FROM split_feature_flags WHERE split_key = ?";
    // Pooled query with one argument slot, released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // Uses the same converter as insert, so the bound string matches the stored split_key.
    _tmp = SharedRoomConverters.fromSplitIoFeatureKeysType(key);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if a column is missing from the result set instead of returning -1.
      final int _cursorIndexOfSplitKey = CursorUtil.getColumnIndexOrThrow(_cursor, "split_key");
      final int _cursorIndexOfSplitName = CursorUtil.getColumnIndexOrThrow(_cursor, "split_name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSplitRefreshmentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "split_refreshment_time");
      final int _cursorIndexOfOverrideValue = CursorUtil.getColumnIndexOrThrow(_cursor, "override_value");
      final SplitIoFeatureFlag _result;
      // Only the first row is read. When no row matches, the method returns null.
      if(_cursor.moveToFirst()) {
        final SplitIoFeatureKey _tmpSplitKey;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSplitKey)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSplitKey);
        }
        _tmpSplitKey = SharedRoomConverters.toSplitIoFeatureKeysType(_tmp_1);
        final String _tmpSplitName;
        if (_cursor.isNull(_cursorIndexOfSplitName)) {
          _tmpSplitName = null;
        } else {
          _tmpSplitName = _cursor.getString(_cursorIndexOfSplitName);
        }
        final boolean _tmpValue;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValue);
        // Any non-zero integer reads as true.
        _tmpValue = _tmp_2 != 0;
        final Long _tmpSplitRefreshmentTime;
        if (_cursor.isNull(_cursorIndexOfSplitRefreshmentTime)) {
          _tmpSplitRefreshmentTime = null;
        } else {
          _tmpSplitRefreshmentTime = _cursor.getLong(_cursorIndexOfSplitRefreshmentTime);
        }
        final Boolean _tmpOverrideValue;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOverrideValue)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOverrideValue);
        }
        // NULL maps back to a null Boolean, which keeps the three states. For example, a stored 0
        // yields false, not null.
        _tmpOverrideValue = _tmp_3 == null ? null : _tmp_3 != 0;
        _result = new SplitIoFeatureFlag(_tmpSplitKey,_tmpSplitName,_tmpValue,_tmpSplitRefreshmentTime,_tmpOverrideValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
