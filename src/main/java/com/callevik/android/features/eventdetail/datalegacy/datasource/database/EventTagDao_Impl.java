/*
 * Keeps event tag rows in the event_tag table through Room. The constructor builds one insertion
 * adapter and one shared delete statement, both bound to the given database. insert writes a whole
 * batch and deleteAll empties the table, and both run their statement inside a database
 * transaction. Room first asserts that neither is being called from within a suspending
 * transaction.
 */
package com.callevik.android.features.eventdetail.datalegacy.datasource.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.attendee.legacy.database.AttendeeRoomConverters;
import com.callevik.legacy.models.eventTag.EventTagEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventTagDao_Impl implements EventTagDao {
  private final RoomDatabase __db;

  // Converts each entity's prefix into the string stored in the prefix column.
  // getRequiredConverters returns an empty list, so this field is the converter instance used for
  // binding.
  private final AttendeeRoomConverters attendeeRoomConverters = new AttendeeRoomConverters();

  private final EntityInsertionAdapter<EventTagEntity> __insertionAdapterOfEventTagEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EventTagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventTagEntity = new EntityInsertionAdapter<EventTagEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that when a row clashes with an existing key, the new row takes its
        // place and the batch does not fail.
        return "INSERT OR REPLACE INTO `event_tag` (`tag`,`prefix`,`display_name`,`localized_displayedName`,`eventId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventTagEntity value) {
        // Positions 1 to 5 follow the column order in the query above. A null field is bound as
        // SQL NULL, so an entity with no display name gets NULL at position 3 and the other
        // columns are bound as usual.
        if (value.getTag() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTag());
        }
        // The converter runs first, and its result, not the raw prefix, decides between binding
        // NULL and binding a string at position 2.
        final String _tmp = attendeeRoomConverters.fromTagType(value.getPrefix());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (value.getDisplayName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDisplayName());
        }
        if (value.getLocalizedDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLocalizedDisplayName());
        }
        if (value.getEventId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEventId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM event_tag";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<EventTagEntity> tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every tag in the list goes in under one transaction. If any row throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole list.
      __insertionAdapterOfEventTagEntity.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is shared, so it is released in the outer finally even when the delete throws.
    // That leaves it free for the next call.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
