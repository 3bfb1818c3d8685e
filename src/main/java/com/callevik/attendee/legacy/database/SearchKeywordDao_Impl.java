/*
 * Persists search keywords, each with an optional embedded location, in the search_keywords table
 * and reads the newest ones back. The constructor ties four statement holders to one RoomDatabase:
 * an insert-or-replace adapter writing eight columns, a delete-by-id adapter, a delete-by-keyword
 * statement and a delete-everything statement. deleteAll runs its shared statement inside a
 * transaction. recentHistory runs a one-off query and rebuilds SearchKeyword objects column by
 * column, folding the six flat location columns back into a CallevikLocation. The write and read
 * paths must agree on column order and on how a missing location maps to NULLs.
 */
package com.callevik.attendee.legacy.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.legacy.models.search.CallevikLocation;
import com.callevik.legacy.models.search.SearchKeyword;
import com.callevik.shared.database.SharedRoomConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchKeywordDao_Impl extends SearchKeywordDao {
  // Database that every adapter and statement below is bound to, and that runs the transaction and
  // query calls.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchKeyword> __insertionAdapterOfSearchKeyword;

  private final EntityDeletionOrUpdateAdapter<SearchKeyword> __deletionAdapterOfSearchKeyword;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchKeywordByKeywordString;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchKeywordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds one SearchKeyword to eight placeholders. OR REPLACE means a row that clashes on a
    // unique constraint, such as an existing id, is deleted and the new row is written in its
    // place.
    this.__insertionAdapterOfSearchKeyword = new EntityInsertionAdapter<SearchKeyword>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `search_keywords` (`id`,`keyword`,`location_id`,`location_name`,`location_subtitle`,`location_last_used`,`location_latitude`,`location_longitude`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SearchKeyword value) {
        // Placeholder positions follow the column list in the insert query: 1 is id, 2 is keyword,
        // and 3 to 8 are the location fields.
        if (value.getDatabaseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDatabaseId());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyword());
        }
        // Read once, so the null check and all six field reads use the same location object.
        final CallevikLocation _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          if (_tmpLocation.getId() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpLocation.getId());
          }
          if (_tmpLocation.getName() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpLocation.getName());
          }
          // The location's region is stored in the location_subtitle column, and recentHistory
          // reads that column back into the region argument.
          if (_tmpLocation.getRegion() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpLocation.getRegion());
          }
          // The date becomes a timestamp through the shared converter, and a null result is stored
          // as NULL.
          final Long _tmp = SharedRoomConverters.dateToTimestamp(_tmpLocation.getLastUsed());
          if (_tmp == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmp);
          }
          if (_tmpLocation.getLatitude() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindDouble(7, _tmpLocation.getLatitude());
          }
          if (_tmpLocation.getLongitude() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindDouble(8, _tmpLocation.getLongitude());
          }
        } else {
          // With no location, all six location columns are NULL, which is the same shape
          // recentHistory reads back as no location.
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    // Matches on id only. A keyword whose id is null binds NULL, and because `id = NULL` is never
    // true in SQL, no row is removed.
    this.__deletionAdapterOfSearchKeyword = new EntityDeletionOrUpdateAdapter<SearchKeyword>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `search_keywords` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SearchKeyword value) {
        if (value.getDatabaseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDatabaseId());
        }
      }
    };
    // Removes every row whose keyword equals the bound text, so all duplicates of one keyword are
    // removed together.
    this.__preparedStmtOfDeleteSearchKeywordByKeywordString = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_keywords WHERE keyword = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_keywords";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it goes back to its holder even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this mark, endTransaction rolls back, so the delete only persists when
        // executeUpdateDelete returned normally.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns up to numberOfItemsToReturn keywords, highest id first. For example, ids 1 to 5 with a
  // limit of 3 give 5, 4, 3. A limit of 0 gives an empty list, and SQLite treats a negative limit
  // as no limit.
  @Override
  public List<SearchKeyword> recentHistory(final int numberOfItemsToReturn) {
    final String _sql = "SELECT * FROM search_keywords ORDER BY id DESC LIMIT ?";
    // Acquired with one argument slot, for the LIMIT placeholder, and released in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, numberOfItemsToReturn);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, so the loop does not depend on the column
      // order of SELECT *, and a missing column throws before any row is read.
      final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfLocationSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "location_subtitle");
      final int _cursorIndexOfLocationLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "location_last_used");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
      // Sized to the row count, so the list never has to grow while it is filled.
      final List<SearchKeyword> _result = new ArrayList<SearchKeyword>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchKeyword _item;
        final Integer _tmpDatabaseId;
        if (_cursor.isNull(_cursorIndexOfDatabaseId)) {
          _tmpDatabaseId = null;
        } else {
          _tmpDatabaseId = _cursor.getInt(_cursorIndexOfDatabaseId);
        }
        final String _tmpKeyword;
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        final CallevikLocation _tmpLocation;
        // A location is rebuilt only if at least one of its six columns is non-null. A keyword
        // saved with no location, or with a location whose fields were all null, comes back with a
        // null location.
        if (_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLocationName) && _cursor.isNull(_cursorIndexOfLocationSubtitle) && _cursor.isNull(_cursorIndexOfLocationLastUsed) && _cursor.isNull(_cursorIndexOfLocationLatitude) && _cursor.isNull(_cursorIndexOfLocationLongitude)) {
          _tmpLocation = null;
        } else {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfLocationId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfLocationName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfLocationName);
          }
          final String _tmpRegion;
          if (_cursor.isNull(_cursorIndexOfLocationSubtitle)) {
            _tmpRegion = null;
          } else {
            _tmpRegion = _cursor.getString(_cursorIndexOfLocationSubtitle);
          }
          final Date _tmpLastUsed;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfLocationLastUsed)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfLocationLastUsed);
          }
          // Turns the nullable timestamp back into a Date through the shared converter, the
          // reverse of dateToTimestamp on the write side.
          _tmpLastUsed = SharedRoomConverters.fromTimestamp(_tmp);
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
          }
          // The argument order must be id, name, region (read from location_subtitle), last used,
          // latitude, longitude.
          _tmpLocation = new CallevikLocation(_tmpId,_tmpName,_tmpRegion,_tmpLastUsed,_tmpLatitude,_tmpLongitude);
        }
        _item = new SearchKeyword(_tmpDatabaseId,_tmpKeyword,_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes; the date conversions above call SharedRoomConverters through
  // static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
