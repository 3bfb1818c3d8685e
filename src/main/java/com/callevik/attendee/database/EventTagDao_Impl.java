/*
 * Persists event tags in the event_tag table through Room and reads them back per event. The
 * constructor prepares two statements: an upsert adapter that binds an EventTagEntity's five
 * fields by position, and a shared DELETE statement. Every write method runs inside its own
 * database transaction. getEventTags maps cursor rows back into entities by looking up columns by
 * name. Both directions convert the prefix column between TagType and text through the same
 * AttendeeRoomConverters instance.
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

import com.callevik.models.eventTag.EventTag;
import com.callevik.models.eventTag.EventTagEntity;
import com.callevik.models.eventTag.TagType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventTagDao_Impl implements EventTagDao {
  private final RoomDatabase __db;

  // Created here rather than looked up, so fromTagType and toTagType calls in bind and
  // getEventTags both go through this one instance.
  private final AttendeeRoomConverters attendeeRoomConverters = new AttendeeRoomConverters();

  private final EntityInsertionAdapter<EventTagEntity> __insertionAdapterOfEventTagEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EventTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 5 follow the column list in the INSERT text; reordering either side
    // without the other stores values in the wrong columns. OR REPLACE makes a row whose key
    // clashes with an existing row overwrite it instead of failing.
    this.__insertionAdapterOfEventTagEntity = new EntityInsertionAdapter<EventTagEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `event_tag` (`tag`,`prefix`,`display_name`,`localized_displayedName`,`eventId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventTagEntity value) {
        if (value.getTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTag());
        }
        // The TagType prefix is stored as text; if the converter yields null, the column gets SQL
        // NULL rather than a string.
        final String _tmp = attendeeRoomConverters.fromTagType(value.getPrefix());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getLocalizedDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalizedDisplayName());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventId());
        }
      }
    };
    // Shared statement, compiled once and reused; deleteAll must release it after use so the next
    // caller can acquire it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM event_tag";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EventTagEntity tag) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventTagEntity.insert(tag);
      // Marking success before endTransaction commits the insert; if insert throws, endTransaction
      // runs without the mark and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<EventTagEntity> tag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on, say, the third of five tags
      // rolls back the first two as well, and an empty list commits nothing.
      __insertionAdapterOfEventTagEntity.insert(tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after endTransaction, so
    // the statement is returned even when the delete throws.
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
  public List<EventTagEntity> getEventTags(final String eventId) {
    final String _sql = "SELECT * FROM event_tag WHERE eventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null eventId binds SQL NULL, and eventId = NULL is never true in SQL, so the result is an
    // empty list rather than the rows whose eventId is null.
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws instead of reading the wrong field.
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfLocalizedDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_displayedName");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      // Pre-sized to the row count; with no matching rows the loop never runs and an empty list is
      // returned.
      final List<EventTagEntity> _result = new ArrayList<EventTagEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final TagType _tmpPrefix;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrefix);
        }
        // The stored text, or null, is turned back into a TagType by the same converter that wrote
        // it.
        _tmpPrefix = attendeeRoomConverters.toTagType(_tmp);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpLocalizedDisplayName;
        if (_cursor.isNull(_cursorIndexOfLocalizedDisplayName)) {
          _tmpLocalizedDisplayName = null;
        } else {
          _tmpLocalizedDisplayName = _cursor.getString(_cursorIndexOfLocalizedDisplayName);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        _result.add(new EventTagEntity(_tmpTag,_tmpPrefix,_tmpDisplayName,_tmpLocalizedDisplayName,_tmpEventId));
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled query object is
      // returned on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertTags(final String eventId, final List<EventTag> tags) {
    // Delegates to the default body held in EventTagDao.DefaultImpls, passing this DAO as the
    // receiver.
    EventTagDao.DefaultImpls.insertTags(this, eventId, tags);
  }

  // Empty because the converter is instantiated directly in the field above rather than supplied
  // from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
