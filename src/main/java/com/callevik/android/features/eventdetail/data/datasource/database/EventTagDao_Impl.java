/*
 * Stores and reads event tags in the event_tag table through Room. Inserts go through one prepared
 * insertion adapter that turns each EventTagEntity into five bound arguments. deleteAll reuses a
 * shared DELETE statement, and getEventTags maps cursor rows back into entities. The tag prefix is
 * a TagType stored as text, and the one AttendeeRoomConverters instance held here converts it in
 * both directions. Each write runs inside its own transaction on the shared RoomDatabase.
 */
package com.callevik.android.features.eventdetail.data.datasource.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.attendee.legacy.database.AttendeeRoomConverters;
import com.callevik.legacy.models.eventTag.EventTagEntity;
import com.callevik.legacy.models.eventTag.TagType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventTagDao_Impl implements EventTagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventTagEntity> __insertionAdapterOfEventTagEntity;

  private final AttendeeRoomConverters __attendeeRoomConverters = new AttendeeRoomConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EventTagDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventTagEntity = new EntityInsertionAdapter<EventTagEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose key clashes with an existing one overwrites it instead of
        // failing. The five placeholders are bound by position in bind below, so changing this
        // column list means changing those indexes too.
        return "INSERT OR REPLACE INTO `event_tag` (`tag`,`prefix`,`display_name`,`localized_displayedName`,`eventId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final EventTagEntity entity) {
        if (entity.getTag() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTag());
        }
        // The TagType prefix is stored as the converter's string, and when the converter returns
        // null the column gets SQL NULL.
        final String _tmp = __attendeeRoomConverters.fromTagType(entity.getPrefix());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayName());
        }
        if (entity.getLocalizedDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocalizedDisplayName());
        }
        if (entity.getEventId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEventId());
        }
      }
    };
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
    // Room throws here if this blocking call is made while the thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventTagEntity.insert(tag);
      // The commit is marked only if the insert did not throw; otherwise endTransaction in the
      // finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<EventTagEntity> tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities in the list are written in one transaction, so a failure partway through
      // leaves none of them stored.
      __insertionAdapterOfEventTagEntity.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from the shared holder and handed back in finally, after the
    // transaction ends, so later deleteAll calls can reuse it.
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
    // A null eventId is bound as SQL NULL. Because eventId = NULL is never true in SQL, the query
    // then returns an empty list.
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks any of these columns.
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfLocalizedDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_displayedName");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      // The list is sized from the row count, so a query with no rows yields an empty list, not
      // null.
      final List<EventTagEntity> _result = new ArrayList<EventTagEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventTagEntity _item;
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
        // A null prefix column is still passed through toTagType, so the TagType an entity gets
        // for a missing prefix is decided by that converter.
        _tmpPrefix = __attendeeRoomConverters.toTagType(_tmp);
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
        _item = new EventTagEntity(_tmpTag,_tmpPrefix,_tmpDisplayName,_tmpLocalizedDisplayName,_tmpEventId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
