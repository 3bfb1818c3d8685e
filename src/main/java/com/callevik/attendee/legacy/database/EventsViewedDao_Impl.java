/*
 * Implements the events-viewed DAO on a Room database. The constructor builds an insert adapter, a
 * delete-by-id adapter and a delete-all statement, all tied to `db`. `deleteAll` runs its
 * statement inside a transaction and releases it back for reuse afterward.
 */
package com.callevik.attendee.legacy.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.legacy.models.event.EventsViewedEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventsViewedDao_Impl implements EventsViewedDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<EventsViewedEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<EventsViewedEntity> deletionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public EventsViewedDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<EventsViewedEntity>(db) {
      @Override
      protected String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL. For example, an entity with id 0 is inserted
        // with a NULL id, while one with id 7 binds 7 and replaces any conflicting row.
        return "INSERT OR REPLACE INTO `events_viewed` (`eventsViewedDatabaseId`,`event_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final EventsViewedEntity value) {
        stmt.bindLong(1, value.getEventsViewedDatabaseId());
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<EventsViewedEntity>(db) {
      @Override
      protected String createQuery() {
        // Rows are matched only by `eventsViewedDatabaseId`, so the event id of the passed entity
        // plays no part in the delete.
        return "DELETE FROM `events_viewed` WHERE `eventsViewedDatabaseId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final EventsViewedEntity value) {
        stmt.bindLong(1, value.getEventsViewedDatabaseId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM events_viewed";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    // The statement is released in the outer `finally` whether or not the transaction commits.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      this.db.beginTransaction();
      // An exception here skips `setTransactionSuccessful`, so `endTransaction` rolls back and the
      // table is left intact.
      try {
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      deleteAllStatement.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
