/*
 * Stores and reads DestinationAttendee records in the attendees table through Room's SupportSQLite
 * API. The constructor prepares three reusable writers (an upsert adapter, a delete-by-id adapter
 * and a clear-table statement) that share one RoomDatabase handle. insert, delete and
 * deleteAllTickets each wrap their writer in a transaction, so a batch lands whole or not at all.
 * The two read methods run a query, map each cursor row to a DestinationAttendee field by field,
 * and close the cursor and release the query in a finally block. Each write and query method first
 * calls assertNotSuspendingTransaction.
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

import com.callevik.legacy.models.attendee.DestinationAttendee;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AttendeeDao_Impl extends AttendeeDao {
  /**
   * Database handle shared by every adapter and query below; it also owns the transactions each
   * method opens.
   */
  private final RoomDatabase __db;

  /**
   * Upsert writer built once in the constructor and reused for every insert call.
   */
  private final EntityInsertionAdapter<DestinationAttendee> __insertionAdapterOfDestinationAttendee;

  /**
   * Delete writer that matches rows by the id column alone; the entity's other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DestinationAttendee> __deletionAdapterOfDestinationAttendee;

  /**
   * Pooled DELETE statement: acquire hands out a compiled statement and release must return it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTickets;

  /**
   * Builds the writers up front; each createQuery supplies the SQL that is compiled when its
   * statement is first acquired.
   */
  public AttendeeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDestinationAttendee = new EntityInsertionAdapter<DestinationAttendee>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes this an upsert: a row that clashes on a key constraint, such as
        // the same id, is replaced by the new values, so re-inserting an attendee updates it
        // instead of failing.
        return "INSERT OR REPLACE INTO `attendees` (`id`,`first_name`,`last_name`,`email`,`event_id`,`barcode`,`barcode_status`,`ticket_class_name`,`refunded`,`cancelled`,`checked_in`,`order_id`,`assigned_unit_description`,`ticket_class_is_free`,`ticket_class_description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DestinationAttendee value) {
        // Each nullable string gets bindNull when absent, because bindString does not accept null.
        if (value.getAttendeeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttendeeId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventId());
        }
        if (value.getBarcodeString() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBarcodeString());
        }
        if (value.getBarcodeStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarcodeStatus());
        }
        if (value.getTicketClassName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTicketClassName());
        }
        // SQLite has no boolean type, so flags are stored as integers: true binds 1 and false
        // binds 0, and the read methods turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isRefunded() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCancelled() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCheckedIn() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getOrderId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrderId());
        }
        if (value.getAssignedUnit() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAssignedUnit());
        }
        final int _tmp_3;
        _tmp_3 = value.getTicketClassIsFree() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        if (value.getTicketClassDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTicketClassDescription());
        }
      }
    };
    // Deletion matches only on id, so an attendee whose other fields differ from the stored row is
    // still removed when its id matches.
    this.__deletionAdapterOfDestinationAttendee = new EntityDeletionOrUpdateAdapter<DestinationAttendee>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `attendees` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DestinationAttendee value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such an entity removes no
        // row.
        if (value.getAttendeeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttendeeId());
        }
      }
    };
    // No WHERE clause: this clears the whole attendees table, whatever event each row belongs to.
    this.__preparedStmtOfDeleteAllTickets = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attendees";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<DestinationAttendee> attendees) {
    // Room's guard against a blocking call made from inside a suspending transaction on another
    // context; it throws instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any row throws, endTransaction runs without
    // setTransactionSuccessful and the entire batch is rolled back. An empty list commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDestinationAttendee.insert(attendees);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<DestinationAttendee> attendees) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity; the returned count of removed rows is dropped, so ids
      // absent from the table pass silently.
      __deletionAdapterOfDestinationAttendee.handleMultiple(attendees);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTickets() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the pool even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTickets.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of removed rows is not passed back to the caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllTickets.release(_stmt);
    }
  }

  @Override
  protected List<DestinationAttendee> allAttendees() {
    final String _sql = "SELECT * FROM attendees";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfAttendeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfBarcodeString = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfBarcodeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_status");
      final int _cursorIndexOfTicketClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_class_name");
      final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_in");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfAssignedUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_unit_description");
      final int _cursorIndexOfTicketClassIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_class_is_free");
      final int _cursorIndexOfTicketClassDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_class_description");
      // getCount presizes the list to the exact number of result rows.
      final List<DestinationAttendee> _result = new ArrayList<DestinationAttendee>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DestinationAttendee _item;
        final String _tmpAttendeeId;
        // Text columns are tested with isNull first, so a stored NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfAttendeeId)) {
          _tmpAttendeeId = null;
        } else {
          _tmpAttendeeId = _cursor.getString(_cursorIndexOfAttendeeId);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final String _tmpBarcodeString;
        if (_cursor.isNull(_cursorIndexOfBarcodeString)) {
          _tmpBarcodeString = null;
        } else {
          _tmpBarcodeString = _cursor.getString(_cursorIndexOfBarcodeString);
        }
        final String _tmpBarcodeStatus;
        if (_cursor.isNull(_cursorIndexOfBarcodeStatus)) {
          _tmpBarcodeStatus = null;
        } else {
          _tmpBarcodeStatus = _cursor.getString(_cursorIndexOfBarcodeStatus);
        }
        final String _tmpTicketClassName;
        if (_cursor.isNull(_cursorIndexOfTicketClassName)) {
          _tmpTicketClassName = null;
        } else {
          _tmpTicketClassName = _cursor.getString(_cursorIndexOfTicketClassName);
        }
        final boolean _tmpRefunded;
        final int _tmp;
        // Integer flags map back by != 0: a stored 1 gives true, 0 gives false, and any other
        // value such as 2 also gives true.
        _tmp = _cursor.getInt(_cursorIndexOfRefunded);
        _tmpRefunded = _tmp != 0;
        final boolean _tmpCancelled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancelled);
        _tmpCancelled = _tmp_1 != 0;
        final boolean _tmpCheckedIn;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCheckedIn);
        _tmpCheckedIn = _tmp_2 != 0;
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpAssignedUnit;
        if (_cursor.isNull(_cursorIndexOfAssignedUnit)) {
          _tmpAssignedUnit = null;
        } else {
          _tmpAssignedUnit = _cursor.getString(_cursorIndexOfAssignedUnit);
        }
        final boolean _tmpTicketClassIsFree;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTicketClassIsFree);
        _tmpTicketClassIsFree = _tmp_3 != 0;
        final String _tmpTicketClassDescription;
        if (_cursor.isNull(_cursorIndexOfTicketClassDescription)) {
          _tmpTicketClassDescription = null;
        } else {
          _tmpTicketClassDescription = _cursor.getString(_cursorIndexOfTicketClassDescription);
        }
        // All fields are passed by position, so this order must match the DestinationAttendee
        // constructor; swapping two string arguments would still compile but misplace data.
        _item = new DestinationAttendee(_tmpAttendeeId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpEventId,_tmpBarcodeString,_tmpBarcodeStatus,_tmpTicketClassName,_tmpRefunded,_tmpCancelled,_tmpCheckedIn,_tmpOrderId,_tmpAssignedUnit,_tmpTicketClassIsFree,_tmpTicketClassDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception: the cursor is closed, then the RoomSQLiteQuery goes
      // back to Room's pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  protected List<DestinationAttendee> getAttendeesForEvent(final String eventId) {
    // Unlike allAttendees, rows are sorted by id, so the same data always comes back in the same
    // order.
    final String _sql = "SELECT * FROM attendees WHERE event_id = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null eventId binds NULL; event_id = NULL is never true, so the result is an empty list
    // rather than the rows that have no event.
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    // Same row-to-object mapping as allAttendees; any change to the table's columns must be made
    // in both methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAttendeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfBarcodeString = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfBarcodeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_status");
      final int _cursorIndexOfTicketClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_class_name");
      final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_in");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfAssignedUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_unit_description");
      final int _cursorIndexOfTicketClassIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_class_is_free");
      final int _cursorIndexOfTicketClassDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_class_description");
      final List<DestinationAttendee> _result = new ArrayList<DestinationAttendee>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DestinationAttendee _item;
        final String _tmpAttendeeId;
        if (_cursor.isNull(_cursorIndexOfAttendeeId)) {
          _tmpAttendeeId = null;
        } else {
          _tmpAttendeeId = _cursor.getString(_cursorIndexOfAttendeeId);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final String _tmpBarcodeString;
        if (_cursor.isNull(_cursorIndexOfBarcodeString)) {
          _tmpBarcodeString = null;
        } else {
          _tmpBarcodeString = _cursor.getString(_cursorIndexOfBarcodeString);
        }
        final String _tmpBarcodeStatus;
        if (_cursor.isNull(_cursorIndexOfBarcodeStatus)) {
          _tmpBarcodeStatus = null;
        } else {
          _tmpBarcodeStatus = _cursor.getString(_cursorIndexOfBarcodeStatus);
        }
        final String _tmpTicketClassName;
        if (_cursor.isNull(_cursorIndexOfTicketClassName)) {
          _tmpTicketClassName = null;
        } else {
          _tmpTicketClassName = _cursor.getString(_cursorIndexOfTicketClassName);
        }
        final boolean _tmpRefunded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRefunded);
        _tmpRefunded = _tmp != 0;
        final boolean _tmpCancelled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCancelled);
        _tmpCancelled = _tmp_1 != 0;
        final boolean _tmpCheckedIn;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCheckedIn);
        _tmpCheckedIn = _tmp_2 != 0;
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpAssignedUnit;
        if (_cursor.isNull(_cursorIndexOfAssignedUnit)) {
          _tmpAssignedUnit = null;
        } else {
          _tmpAssignedUnit = _cursor.getString(_cursorIndexOfAssignedUnit);
        }
        final boolean _tmpTicketClassIsFree;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTicketClassIsFree);
        _tmpTicketClassIsFree = _tmp_3 != 0;
        final String _tmpTicketClassDescription;
        if (_cursor.isNull(_cursorIndexOfTicketClassDescription)) {
          _tmpTicketClassDescription = null;
        } else {
          _tmpTicketClassDescription = _cursor.getString(_cursorIndexOfTicketClassDescription);
        }
        _item = new DestinationAttendee(_tmpAttendeeId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpEventId,_tmpBarcodeString,_tmpBarcodeStatus,_tmpTicketClassName,_tmpRefunded,_tmpCancelled,_tmpCheckedIn,_tmpOrderId,_tmpAssignedUnit,_tmpTicketClassIsFree,_tmpTicketClassDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room reads this list of type converters; it is empty because every column here maps to a plain
   * string or integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
