/*
 * Stores and reads recent search locations in the search_locations table through Room. The
 * constructor builds two reusable statements on the given database: an insert-or-replace adapter
 * used by addSearchLocationInternal and a delete statement used by deleteAll.
 * recentSearchLocations runs its own query on each call and maps every row back into a
 * SearchLocation, turning the stored last_used number into a Date with the shared converters. Both
 * writes run inside a database transaction, while the read opens none.
 */
package com.callevik.attendee.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.models.search.SearchLocation;
import com.callevik.shared.database.SharedRoomConverters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SearchLocationDao_Impl extends SearchLocationDao {
  /**
   * Database that every statement here is created against and every transaction is opened on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchLocation> __insertionAdapterOfSearchLocation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchLocation = new EntityInsertionAdapter<SearchLocation>(__db) {
      @Override
      public String createQuery() {
        // The SearchLocation region is written to the subtitle column, and recentSearchLocations
        // reads subtitle back into the same constructor position. If the new row breaks a
        // uniqueness constraint, the old row is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `search_locations` (`id`,`name`,`subtitle`,`last_used`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchLocation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegion());
        }
        final Long _tmp;
        // The Date goes through the shared converter; when it yields null the column is stored as
        // NULL, which SQLite sorts after every timestamp in a descending order.
        _tmp = SharedRoomConverters.dateToTimestamp(value.getLastUsed());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_locations";
        return _query;
      }
    };
  }

  @Override
  public void addSearchLocationInternal(final SearchLocation search) {
    // Fails fast if this blocking call is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchLocation.insert(search);
      // Marking success before endTransaction commits the insert; if insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool before the transaction and released only after
    // it ends, so it is held for the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SearchLocation> recentSearchLocations() {
    // Returns at most six rows, most recently used first; with fewer rows stored the list is just
    // shorter, and an empty table gives an empty list.
    final String _sql = "SELECT * FROM search_locations ORDER BY last_used DESC LIMIT 6";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order SELECT * returns them in does not matter; a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used");
      final List<SearchLocation> _result = new ArrayList<SearchLocation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        final Date _tmpLastUsed;
        final Long _tmp;
        // A NULL last_used is passed to the converter as a null Long instead of being read with
        // getLong.
        if (_cursor.isNull(_cursorIndexOfLastUsed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastUsed);
        }
        _tmpLastUsed = SharedRoomConverters.fromTimestamp(_tmp);
        final SearchLocation _item = new SearchLocation(_tmpId,_tmpName,_tmpRegion,_tmpLastUsed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the query in finally runs even if mapping a row throws.
      _statement.release();
    }
  }
}
