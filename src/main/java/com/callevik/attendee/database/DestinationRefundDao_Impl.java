/*
 * Keeps refund records in the SQLite table attendee_refunds, flattening each DestinationRefund and
 * its optional RefundRequest into one thirteen-column row. The constructor builds three reusable
 * write statements: insert-or-replace, delete by refund_id and delete-all. Each write method runs
 * one of them inside a transaction that rolls back if it throws. Reads come in pairs over the same
 * query: one returns LiveData that re-runs whenever attendee_refunds changes, and the other runs
 * once on the calling thread. Every read rebuilds objects with the same per-column null checks,
 * and one AttendeeRoomConverters instance maps status, reason and method values in both
 * directions.
 */
package com.callevik.attendee.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.models.destination.DestinationRefund;
import com.callevik.models.refund.RefundRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Extends the abstract DestinationRefundDao and supplies each query and write as concrete code
 * against __db. All statements here address attendee_refunds only, and each LiveData read
 * registers just that table with the invalidation tracker. A committed change to any row of it
 * therefore re-runs every observed query built here, whether that query is filtered or not.
 */
public final class DestinationRefundDao_Impl extends DestinationRefundDao {
  /**
   * The database every method works through: it hands out the transactions, runs the queries and
   * owns the invalidation tracker that the LiveData reads subscribe to.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE and the bind logic below. Both insert overloads use it,
   * so this is the one place that decides how an object becomes a row.
   */
  private final EntityInsertionAdapter<DestinationRefund> __insertionAdapterOfDestinationRefund;

  /**
   * Holds the DELETE keyed on refund_id; only delete(List) uses it.
   */
  private final EntityDeletionOrUpdateAdapter<DestinationRefund> __deletionAdapterOfDestinationRefund;

  /**
   * Statement holder for deleteAllRefunds; acquiring and releasing it around each use lets
   * repeated calls reuse one compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRefunds;

  /**
   * Created with the DAO and shared by the bind code and every read. The from methods give the
   * string stored for a typed value, and the to methods turn a stored string, or null for a NULL
   * column, back into that type.
   */
  private final AttendeeRoomConverters __attendeeRoomConverters = new AttendeeRoomConverters();

  /**
   * Only stores the database and builds the three statement holders; nothing here runs a query.
   */
  public DestinationRefundDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery supplies the SQL and whose bind copies one
    // DestinationRefund into the statement's thirteen parameters for each entity inserted.
    this.__insertionAdapterOfDestinationRefund = new EntityInsertionAdapter<DestinationRefund>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes each bind position: 1 refund_id, 2 order_id, 3 event_id, 4 status,
        // and 5 to 13 the refund_request_ columns in the order written. Adding, removing or
        // reordering a column means changing this list, the placeholder count and every index in
        // bind together. OR REPLACE makes SQLite delete any existing row that conflicts on a
        // unique or primary key and insert this one, so storing a refund again overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `attendee_refunds` (`refund_id`,`order_id`,`event_id`,`status`,`refund_request_public_id`,`refund_request_from_email`,`refund_request_from_name`,`refund_request_last_message`,`refund_request_last_reason`,`refund_request_message`,`refund_request_reason`,`refund_request_status`,`refund_request_refund_method_requested`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DestinationRefund value) {
        // Each nullable value is split into bindNull and bindString so that a null never reaches
        // bindString. For example, a refund whose refundId is null stores SQL NULL at position 1.
        if (value.getRefundId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRefundId());
        }
        // Same split for order_id, the column that allForOrder and allForOrderRaw later filter on.
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        // allForEvent and allForEventRaw filter on event_id. A row stored with NULL here is never
        // returned by them, since event_id = ? is not true for NULL.
        if (value.getEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventId());
        }
        // The refund's own status is stored through fromRefundRequestStatus, the same converter
        // used for the nested status at position 12. Both columns therefore hold values in one
        // format and are read back with toRefundRequestStatus. If the converter returns null,
        // position 4 gets NULL.
        final String _tmp = __attendeeRoomConverters.fromRefundRequestStatus(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The optional RefundRequest has no table of its own; its fields are flattened into
        // positions 5 to 13 of the same row. The getter is read once into a local, so every bound
        // field comes from the same object.
        final RefundRequest _tmpRefundRequest = value.getRefundRequest();
        // When a request is present, each of its nine values is bound separately, using the same
        // null split as the top-level fields.
        if (_tmpRefundRequest != null) {
          if (_tmpRefundRequest.getRefundRequestId() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpRefundRequest.getRefundRequestId());
          }
          // Positions 6, 7, 8 and 10 are plain strings copied as they are. Only the reason, status
          // and method values at 9, 11, 12 and 13 pass through converters.
          if (_tmpRefundRequest.getFromEmail() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpRefundRequest.getFromEmail());
          }
          if (_tmpRefundRequest.getFromName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpRefundRequest.getFromName());
          }
          if (_tmpRefundRequest.getLastMessage() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpRefundRequest.getLastMessage());
          }
          // Position 9 stores the last reason by applying fromRefundReason to
          // getInternalLastReason. Reading it back uses toRefundReason, so the two converter
          // methods have to stay inverse for the value to survive a round trip.
          final String _tmp_1 = __attendeeRoomConverters.fromRefundReason(_tmpRefundRequest.getInternalLastReason());
          if (_tmp_1 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_1);
          }
          if (_tmpRefundRequest.getMessage() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpRefundRequest.getMessage());
          }
          // Position 11 uses the same reason converter, applied here to getInternalReason.
          final String _tmp_2 = __attendeeRoomConverters.fromRefundReason(_tmpRefundRequest.getInternalReason());
          if (_tmp_2 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_2);
          }
          // Position 12 stores the request's getInternalStatus, not the outer refund's status. The
          // two statuses are separate columns and may hold different values.
          final String _tmp_3 = __attendeeRoomConverters.fromRefundRequestStatus(_tmpRefundRequest.getInternalStatus());
          if (_tmp_3 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_3);
          }
          // Position 13 stores the requested refund method through fromRefundMethod; reads turn it
          // back with toRefundMethod.
          final String _tmp_4 = __attendeeRoomConverters.fromRefundMethod(_tmpRefundRequest.getRefundMethodRequested());
          if (_tmp_4 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_4);
          }
        } else {
          // With no RefundRequest, positions 5 to 13 are still bound explicitly, because the
          // compiled statement is reused across entities and SQLite keeps old bindings until they
          // are overwritten. Without these NULLs, a list insert could copy the previous item's
          // request values into a refund that has none. Reads treat an all-NULL group as no
          // request, so this is also what makes a null request round-trip as null.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    // Anonymous adapter for deletion; handleMultiple in delete(List) runs its bind and statement
    // once per item.
    this.__deletionAdapterOfDestinationRefund = new EntityDeletionOrUpdateAdapter<DestinationRefund>(__db) {
      @Override
      public String createQuery() {
        // Matching is by refund_id alone, so only the id of each passed object matters and its
        // other fields are ignored. A stored row whose other columns differ from the passed object
        // is still deleted.
        return "DELETE FROM `attendee_refunds` WHERE `refund_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DestinationRefund value) {
        // A null refund id binds NULL, and refund_id = NULL is never true in SQL, so such an item
        // deletes nothing.
        if (value.getRefundId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRefundId());
        }
      }
    };
    // Needs no bind step because its SQL has no parameters.
    this.__preparedStmtOfDeleteAllRefunds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of attendee_refunds goes, whatever its event or
        // order.
        final String _query = "DELETE FROM attendee_refunds";
        return _query;
      }
    };
  }

  /**
   * Writes one refund in its own transaction, replacing any conflicting row.
   */
  @Override
  public void insert(final DestinationRefund destinationRefund) {
    // Fails when the calling thread is inside a suspending Room transaction, where this blocking
    // call is not allowed. The check runs before anything touches the database.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, then end in finally. If the insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back, so a failed insert leaves the table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDestinationRefund.insert(destinationRefund);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the normal and the exception path; it commits only if
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Writes a whole list in one transaction. If the third of five refunds fails, the first two are
   * rolled back as well, so the table gets all of them or none. An empty list commits with no
   * change. When two items conflict on a unique key, the later one replaces the earlier because of
   * OR REPLACE.
   */
  @Override
  public void insert(final List<DestinationRefund> refunds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the shared statement once per element, in list order.
      __insertionAdapterOfDestinationRefund.insert(refunds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed refund by refund_id within one transaction. Items with no matching row
   * affect zero rows without an error, and a failure on any item also undoes the deletions already
   * made for earlier items.
   */
  @Override
  public void delete(final List<DestinationRefund> refunds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the total count of affected rows, but this void method drops it, so
      // callers cannot tell how many rows were removed.
      __deletionAdapterOfDestinationRefund.handleMultiple(refunds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the base class's setAllRefunds inside one transaction, so all the database work it does
   * commits together, or is rolled back together if it throws.
   */
  @Override
  public void setAllRefunds(final List<DestinationRefund> refunds) {
    __db.beginTransaction();
    try {
      // Delegating to super keeps the base method's own logic, while this override only adds the
      // transaction around it.
      super.setAllRefunds(refunds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every refund row inside a transaction.
   */
  @Override
  public void deleteAllRefunds() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released after it ends.
    // The release sits in finally, so it runs whether the delete succeeds or throws, and the
    // holder can hand the statement out again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRefunds.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is zero for an empty table;
      // the count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRefunds.release(_stmt);
    }
  }

  /**
   * Observable list of all refunds. The query is prepared once here, and the Callable below runs
   * again each time the tracker reports a change to attendee_refunds while the LiveData has active
   * observers. Each run returns a fresh list.
   */
  @Override
  public LiveData<List<DestinationRefund>> allRefunds() {
    // There is no ORDER BY, so the list order is whatever SQLite returns and is not guaranteed.
    final String _sql = "SELECT * FROM attendee_refunds";
    // Takes a pooled query object with zero argument slots. It stays with this LiveData until
    // finalize below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists what triggers a re-query. The false argument means each run is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attendee_refunds"}, false, new Callable<List<DestinationRefund>>() {
      @Override
      public List<DestinationRefund> call() throws Exception {
        // Runs the query again on every call. The cursor is closed in finally even when mapping a
        // row throws, so a failed run does not leave it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run rather than by position, so the column order
          // that SELECT * returns does not matter. A column missing from the table makes
          // getColumnIndexOrThrow throw instead of silently reading the wrong data.
          final int _cursorIndexOfRefundId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRefundRequestPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_public_id");
          final int _cursorIndexOfRefundRequestFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_email");
          final int _cursorIndexOfRefundRequestFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_name");
          final int _cursorIndexOfRefundRequestLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_message");
          final int _cursorIndexOfRefundRequestLastReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_reason");
          final int _cursorIndexOfRefundRequestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_message");
          final int _cursorIndexOfRefundRequestReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_reason");
          final int _cursorIndexOfRefundRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_status");
          final int _cursorIndexOfRefundRequestRefundMethodRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_refund_method_requested");
          // Pre-sized to the row count; with no rows the result is an empty list, never null.
          final List<DestinationRefund> _result = new ArrayList<DestinationRefund>(_cursor.getCount());
          // Each pass builds one DestinationRefund from the current row and appends it, so the
          // list order follows the cursor order.
          while (_cursor.moveToNext()) {
            final DestinationRefund _item;
            final String _tmpRefundId;
            // isNull is checked before getString on every string column, so SQL NULL becomes Java
            // null through an explicit branch.
            if (_cursor.isNull(_cursorIndexOfRefundId)) {
              _tmpRefundId = null;
            } else {
              _tmpRefundId = _cursor.getString(_cursorIndexOfRefundId);
            }
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            // The status column is read as raw text first. A NULL column passes null into the
            // converter, and the resulting status is whatever toRefundRequestStatus returns for
            // that input.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            final RefundRequest.RefundRequestStatus _tmpStatus;
            _tmpStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp);
            final RefundRequest _tmpRefundRequest;
            // A RefundRequest is built only if at least one of its nine columns is non-NULL; when
            // all nine are NULL, the refund gets null. A refund inserted without a request had
            // positions 5 to 13 bound to NULL, so it reads back with null. One whose request had
            // only fromEmail set reads back as a RefundRequest holding that email, null for the
            // other plain strings, and whatever the converters return for null in the reason,
            // status and method fields.
            if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId) && _cursor.isNull(_cursorIndexOfRefundRequestFromEmail) && _cursor.isNull(_cursorIndexOfRefundRequestFromName) && _cursor.isNull(_cursorIndexOfRefundRequestLastMessage) && _cursor.isNull(_cursorIndexOfRefundRequestLastReason) && _cursor.isNull(_cursorIndexOfRefundRequestMessage) && _cursor.isNull(_cursorIndexOfRefundRequestReason) && _cursor.isNull(_cursorIndexOfRefundRequestStatus) && _cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
              _tmpRefundRequest = null;
            } else {
              // From here each request field is read with the same null split, then converted
              // wherever its Java type is not a string.
              final String _tmpRefundRequestId;
              if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId)) {
                _tmpRefundRequestId = null;
              } else {
                _tmpRefundRequestId = _cursor.getString(_cursorIndexOfRefundRequestPublicId);
              }
              final String _tmpFromEmail;
              if (_cursor.isNull(_cursorIndexOfRefundRequestFromEmail)) {
                _tmpFromEmail = null;
              } else {
                _tmpFromEmail = _cursor.getString(_cursorIndexOfRefundRequestFromEmail);
              }
              final String _tmpFromName;
              if (_cursor.isNull(_cursorIndexOfRefundRequestFromName)) {
                _tmpFromName = null;
              } else {
                _tmpFromName = _cursor.getString(_cursorIndexOfRefundRequestFromName);
              }
              final String _tmpLastMessage;
              if (_cursor.isNull(_cursorIndexOfRefundRequestLastMessage)) {
                _tmpLastMessage = null;
              } else {
                _tmpLastMessage = _cursor.getString(_cursorIndexOfRefundRequestLastMessage);
              }
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfRefundRequestLastReason)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfRefundRequestLastReason);
              }
              final RefundRequest.RefundRequestReason _tmpInternalLastReason;
              // Both reason columns use toRefundReason, matching fromRefundReason on the write
              // side.
              _tmpInternalLastReason = __attendeeRoomConverters.toRefundReason(_tmp_1);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfRefundRequestMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfRefundRequestMessage);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfRefundRequestReason)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfRefundRequestReason);
              }
              final RefundRequest.RefundRequestReason _tmpInternalReason;
              _tmpInternalReason = __attendeeRoomConverters.toRefundReason(_tmp_2);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfRefundRequestStatus)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfRefundRequestStatus);
              }
              final RefundRequest.RefundRequestStatus _tmpInternalStatus;
              _tmpInternalStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp_3);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfRefundRequestRefundMethodRequested);
              }
              final RefundRequest.RefundMethod _tmpRefundMethodRequested;
              _tmpRefundMethodRequested = __attendeeRoomConverters.toRefundMethod(_tmp_4);
              // The argument order differs from the column order: the refund method, stored at
              // position 13, is passed before the request status from position 12. Any change to
              // the RefundRequest constructor has to be mirrored in all eight copies of this call
              // in the read methods.
              _tmpRefundRequest = new RefundRequest(_tmpRefundRequestId,_tmpFromEmail,_tmpFromName,_tmpLastMessage,_tmpInternalLastReason,_tmpMessage,_tmpInternalReason,_tmpRefundMethodRequested,_tmpInternalStatus);
            }
            // The outer object takes the id, order id, event id, status and the rebuilt request,
            // which may be null, in that order.
            _item = new DestinationRefund(_tmpRefundId,_tmpOrderId,_tmpEventId,_tmpStatus,_tmpRefundRequest);
            _result.add(_item);
          }
          // Returned after the loop; the finally below still closes the cursor on this path.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage collected, because the
      // LiveData may re-run it any number of times. Releasing it after the first run would return
      // it to the pool while later runs still depend on it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query and mapping as allRefunds, but run once on the calling thread with the list
   * returned directly. It blocks until every row has been read.
   */
  @Override
  public List<DestinationRefund> allRefundsRaw() {
    final String _sql = "SELECT * FROM attendee_refunds";
    // Used exactly once, so it is released in the finally below right after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same suspending-transaction check as the write methods, placed just before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRefundId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRefundRequestPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_public_id");
      final int _cursorIndexOfRefundRequestFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_email");
      final int _cursorIndexOfRefundRequestFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_name");
      final int _cursorIndexOfRefundRequestLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_message");
      final int _cursorIndexOfRefundRequestLastReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_reason");
      final int _cursorIndexOfRefundRequestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_message");
      final int _cursorIndexOfRefundRequestReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_reason");
      final int _cursorIndexOfRefundRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_status");
      final int _cursorIndexOfRefundRequestRefundMethodRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_refund_method_requested");
      // Row mapping from here on matches allRefunds field for field. A change to how any column is
      // read has to be made in every read method.
      final List<DestinationRefund> _result = new ArrayList<DestinationRefund>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DestinationRefund _item;
        final String _tmpRefundId;
        if (_cursor.isNull(_cursorIndexOfRefundId)) {
          _tmpRefundId = null;
        } else {
          _tmpRefundId = _cursor.getString(_cursorIndexOfRefundId);
        }
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        final RefundRequest.RefundRequestStatus _tmpStatus;
        _tmpStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp);
        final RefundRequest _tmpRefundRequest;
        // The same all-nine-NULL test decides whether the request is null.
        if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId) && _cursor.isNull(_cursorIndexOfRefundRequestFromEmail) && _cursor.isNull(_cursorIndexOfRefundRequestFromName) && _cursor.isNull(_cursorIndexOfRefundRequestLastMessage) && _cursor.isNull(_cursorIndexOfRefundRequestLastReason) && _cursor.isNull(_cursorIndexOfRefundRequestMessage) && _cursor.isNull(_cursorIndexOfRefundRequestReason) && _cursor.isNull(_cursorIndexOfRefundRequestStatus) && _cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
          _tmpRefundRequest = null;
        } else {
          final String _tmpRefundRequestId;
          if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId)) {
            _tmpRefundRequestId = null;
          } else {
            _tmpRefundRequestId = _cursor.getString(_cursorIndexOfRefundRequestPublicId);
          }
          final String _tmpFromEmail;
          if (_cursor.isNull(_cursorIndexOfRefundRequestFromEmail)) {
            _tmpFromEmail = null;
          } else {
            _tmpFromEmail = _cursor.getString(_cursorIndexOfRefundRequestFromEmail);
          }
          final String _tmpFromName;
          if (_cursor.isNull(_cursorIndexOfRefundRequestFromName)) {
            _tmpFromName = null;
          } else {
            _tmpFromName = _cursor.getString(_cursorIndexOfRefundRequestFromName);
          }
          final String _tmpLastMessage;
          if (_cursor.isNull(_cursorIndexOfRefundRequestLastMessage)) {
            _tmpLastMessage = null;
          } else {
            _tmpLastMessage = _cursor.getString(_cursorIndexOfRefundRequestLastMessage);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfRefundRequestLastReason)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfRefundRequestLastReason);
          }
          final RefundRequest.RefundRequestReason _tmpInternalLastReason;
          _tmpInternalLastReason = __attendeeRoomConverters.toRefundReason(_tmp_1);
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfRefundRequestMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfRefundRequestMessage);
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfRefundRequestReason)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfRefundRequestReason);
          }
          final RefundRequest.RefundRequestReason _tmpInternalReason;
          _tmpInternalReason = __attendeeRoomConverters.toRefundReason(_tmp_2);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfRefundRequestStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfRefundRequestStatus);
          }
          final RefundRequest.RefundRequestStatus _tmpInternalStatus;
          _tmpInternalStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp_3);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfRefundRequestRefundMethodRequested);
          }
          final RefundRequest.RefundMethod _tmpRefundMethodRequested;
          _tmpRefundMethodRequested = __attendeeRoomConverters.toRefundMethod(_tmp_4);
          // Same constructor order as in allRefunds, with the method before the status.
          _tmpRefundRequest = new RefundRequest(_tmpRefundRequestId,_tmpFromEmail,_tmpFromName,_tmpLastMessage,_tmpInternalLastReason,_tmpMessage,_tmpInternalReason,_tmpRefundMethodRequested,_tmpInternalStatus);
        }
        _item = new DestinationRefund(_tmpRefundId,_tmpOrderId,_tmpEventId,_tmpStatus,_tmpRefundRequest);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the statement then goes back to the pool; both steps run
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable refunds for one event. eventId is bound once here, so every re-run filters on that
   * same id, and watching a different event needs a new call.
   */
  @Override
  public LiveData<List<DestinationRefund>> allForEvent(final String eventId) {
    final String _sql = "SELECT * FROM attendee_refunds WHERE event_id=?";
    // One argument slot, filled at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null eventId binds NULL, and event_id = NULL is never true, so that LiveData always emits
    // an empty list.
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    // The trigger is the whole table, not the event. A write to a refund of some other event also
    // re-runs this query, and observers receive a new list even if its contents are unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attendee_refunds"}, false, new Callable<List<DestinationRefund>>() {
      @Override
      public List<DestinationRefund> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRefundId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRefundRequestPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_public_id");
          final int _cursorIndexOfRefundRequestFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_email");
          final int _cursorIndexOfRefundRequestFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_name");
          final int _cursorIndexOfRefundRequestLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_message");
          final int _cursorIndexOfRefundRequestLastReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_reason");
          final int _cursorIndexOfRefundRequestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_message");
          final int _cursorIndexOfRefundRequestReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_reason");
          final int _cursorIndexOfRefundRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_status");
          final int _cursorIndexOfRefundRequestRefundMethodRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_refund_method_requested");
          // Only rows whose event_id equals the bound id reach this list; an id with no refunds
          // gives an empty list.
          final List<DestinationRefund> _result = new ArrayList<DestinationRefund>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DestinationRefund _item;
            final String _tmpRefundId;
            if (_cursor.isNull(_cursorIndexOfRefundId)) {
              _tmpRefundId = null;
            } else {
              _tmpRefundId = _cursor.getString(_cursorIndexOfRefundId);
            }
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            final RefundRequest.RefundRequestStatus _tmpStatus;
            _tmpStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp);
            final RefundRequest _tmpRefundRequest;
            // A refund without a stored request is still included, with a null request, as in
            // allRefunds.
            if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId) && _cursor.isNull(_cursorIndexOfRefundRequestFromEmail) && _cursor.isNull(_cursorIndexOfRefundRequestFromName) && _cursor.isNull(_cursorIndexOfRefundRequestLastMessage) && _cursor.isNull(_cursorIndexOfRefundRequestLastReason) && _cursor.isNull(_cursorIndexOfRefundRequestMessage) && _cursor.isNull(_cursorIndexOfRefundRequestReason) && _cursor.isNull(_cursorIndexOfRefundRequestStatus) && _cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
              _tmpRefundRequest = null;
            } else {
              final String _tmpRefundRequestId;
              if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId)) {
                _tmpRefundRequestId = null;
              } else {
                _tmpRefundRequestId = _cursor.getString(_cursorIndexOfRefundRequestPublicId);
              }
              final String _tmpFromEmail;
              if (_cursor.isNull(_cursorIndexOfRefundRequestFromEmail)) {
                _tmpFromEmail = null;
              } else {
                _tmpFromEmail = _cursor.getString(_cursorIndexOfRefundRequestFromEmail);
              }
              final String _tmpFromName;
              if (_cursor.isNull(_cursorIndexOfRefundRequestFromName)) {
                _tmpFromName = null;
              } else {
                _tmpFromName = _cursor.getString(_cursorIndexOfRefundRequestFromName);
              }
              final String _tmpLastMessage;
              if (_cursor.isNull(_cursorIndexOfRefundRequestLastMessage)) {
                _tmpLastMessage = null;
              } else {
                _tmpLastMessage = _cursor.getString(_cursorIndexOfRefundRequestLastMessage);
              }
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfRefundRequestLastReason)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfRefundRequestLastReason);
              }
              final RefundRequest.RefundRequestReason _tmpInternalLastReason;
              _tmpInternalLastReason = __attendeeRoomConverters.toRefundReason(_tmp_1);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfRefundRequestMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfRefundRequestMessage);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfRefundRequestReason)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfRefundRequestReason);
              }
              final RefundRequest.RefundRequestReason _tmpInternalReason;
              _tmpInternalReason = __attendeeRoomConverters.toRefundReason(_tmp_2);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfRefundRequestStatus)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfRefundRequestStatus);
              }
              final RefundRequest.RefundRequestStatus _tmpInternalStatus;
              _tmpInternalStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp_3);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfRefundRequestRefundMethodRequested);
              }
              final RefundRequest.RefundMethod _tmpRefundMethodRequested;
              _tmpRefundMethodRequested = __attendeeRoomConverters.toRefundMethod(_tmp_4);
              _tmpRefundRequest = new RefundRequest(_tmpRefundRequestId,_tmpFromEmail,_tmpFromName,_tmpLastMessage,_tmpInternalLastReason,_tmpMessage,_tmpInternalReason,_tmpRefundMethodRequested,_tmpInternalStatus);
            }
            _item = new DestinationRefund(_tmpRefundId,_tmpOrderId,_tmpEventId,_tmpStatus,_tmpRefundRequest);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on garbage collection for the same reason as in allRefunds: the bound eventId has
      // to stay in place for every later run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot form of allForEvent on the calling thread. The extra space in its SQL does not change
   * the query.
   */
  @Override
  public List<DestinationRefund> allForEventRaw(final String eventId) {
    final String _sql = "SELECT * FROM attendee_refunds WHERE event_id  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null eventId again binds NULL, so the result is an empty list rather than the refunds that
    // have no event.
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    // Binding happens before this check, and nothing touches the database until DBUtil.query
    // below.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRefundId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRefundRequestPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_public_id");
      final int _cursorIndexOfRefundRequestFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_email");
      final int _cursorIndexOfRefundRequestFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_name");
      final int _cursorIndexOfRefundRequestLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_message");
      final int _cursorIndexOfRefundRequestLastReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_reason");
      final int _cursorIndexOfRefundRequestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_message");
      final int _cursorIndexOfRefundRequestReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_reason");
      final int _cursorIndexOfRefundRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_status");
      final int _cursorIndexOfRefundRequestRefundMethodRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_refund_method_requested");
      final List<DestinationRefund> _result = new ArrayList<DestinationRefund>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DestinationRefund _item;
        final String _tmpRefundId;
        if (_cursor.isNull(_cursorIndexOfRefundId)) {
          _tmpRefundId = null;
        } else {
          _tmpRefundId = _cursor.getString(_cursorIndexOfRefundId);
        }
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        final RefundRequest.RefundRequestStatus _tmpStatus;
        _tmpStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp);
        final RefundRequest _tmpRefundRequest;
        // Identical nine-column test. Keep it in step with the nine positions bound in the insert
        // adapter.
        if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId) && _cursor.isNull(_cursorIndexOfRefundRequestFromEmail) && _cursor.isNull(_cursorIndexOfRefundRequestFromName) && _cursor.isNull(_cursorIndexOfRefundRequestLastMessage) && _cursor.isNull(_cursorIndexOfRefundRequestLastReason) && _cursor.isNull(_cursorIndexOfRefundRequestMessage) && _cursor.isNull(_cursorIndexOfRefundRequestReason) && _cursor.isNull(_cursorIndexOfRefundRequestStatus) && _cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
          _tmpRefundRequest = null;
        } else {
          final String _tmpRefundRequestId;
          if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId)) {
            _tmpRefundRequestId = null;
          } else {
            _tmpRefundRequestId = _cursor.getString(_cursorIndexOfRefundRequestPublicId);
          }
          final String _tmpFromEmail;
          if (_cursor.isNull(_cursorIndexOfRefundRequestFromEmail)) {
            _tmpFromEmail = null;
          } else {
            _tmpFromEmail = _cursor.getString(_cursorIndexOfRefundRequestFromEmail);
          }
          final String _tmpFromName;
          if (_cursor.isNull(_cursorIndexOfRefundRequestFromName)) {
            _tmpFromName = null;
          } else {
            _tmpFromName = _cursor.getString(_cursorIndexOfRefundRequestFromName);
          }
          final String _tmpLastMessage;
          if (_cursor.isNull(_cursorIndexOfRefundRequestLastMessage)) {
            _tmpLastMessage = null;
          } else {
            _tmpLastMessage = _cursor.getString(_cursorIndexOfRefundRequestLastMessage);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfRefundRequestLastReason)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfRefundRequestLastReason);
          }
          final RefundRequest.RefundRequestReason _tmpInternalLastReason;
          _tmpInternalLastReason = __attendeeRoomConverters.toRefundReason(_tmp_1);
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfRefundRequestMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfRefundRequestMessage);
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfRefundRequestReason)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfRefundRequestReason);
          }
          final RefundRequest.RefundRequestReason _tmpInternalReason;
          _tmpInternalReason = __attendeeRoomConverters.toRefundReason(_tmp_2);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfRefundRequestStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfRefundRequestStatus);
          }
          final RefundRequest.RefundRequestStatus _tmpInternalStatus;
          _tmpInternalStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp_3);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfRefundRequestRefundMethodRequested);
          }
          final RefundRequest.RefundMethod _tmpRefundMethodRequested;
          _tmpRefundMethodRequested = __attendeeRoomConverters.toRefundMethod(_tmp_4);
          _tmpRefundRequest = new RefundRequest(_tmpRefundRequestId,_tmpFromEmail,_tmpFromName,_tmpLastMessage,_tmpInternalLastReason,_tmpMessage,_tmpInternalReason,_tmpRefundMethodRequested,_tmpInternalStatus);
        }
        _item = new DestinationRefund(_tmpRefundId,_tmpOrderId,_tmpEventId,_tmpStatus,_tmpRefundRequest);
        _result.add(_item);
      }
      // Holds only the matching refunds, and is empty when there are none.
      return _result;
    } finally {
      // The cursor and then the statement are freed in finally, as in allRefundsRaw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable refunds for one order, filtered on order_id. The id is fixed when this method is
   * called, and as with allForEvent, any change in attendee_refunds re-runs the query.
   */
  @Override
  public LiveData<List<DestinationRefund>> allForOrder(final String orderId) {
    final String _sql = "SELECT * FROM attendee_refunds WHERE order_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderId binds NULL, which matches no row, so the LiveData emits empty lists.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    // Uses the same single-table trigger and the same no-transaction flag as the other LiveData
    // reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attendee_refunds"}, false, new Callable<List<DestinationRefund>>() {
      @Override
      public List<DestinationRefund> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRefundId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRefundRequestPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_public_id");
          final int _cursorIndexOfRefundRequestFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_email");
          final int _cursorIndexOfRefundRequestFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_name");
          final int _cursorIndexOfRefundRequestLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_message");
          final int _cursorIndexOfRefundRequestLastReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_reason");
          final int _cursorIndexOfRefundRequestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_message");
          final int _cursorIndexOfRefundRequestReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_reason");
          final int _cursorIndexOfRefundRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_status");
          final int _cursorIndexOfRefundRequestRefundMethodRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_refund_method_requested");
          final List<DestinationRefund> _result = new ArrayList<DestinationRefund>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DestinationRefund _item;
            final String _tmpRefundId;
            if (_cursor.isNull(_cursorIndexOfRefundId)) {
              _tmpRefundId = null;
            } else {
              _tmpRefundId = _cursor.getString(_cursorIndexOfRefundId);
            }
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            final RefundRequest.RefundRequestStatus _tmpStatus;
            _tmpStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp);
            final RefundRequest _tmpRefundRequest;
            // A row counts as having no request only when all nine refund_request_ columns are
            // NULL; a single non-NULL column is enough to build one.
            if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId) && _cursor.isNull(_cursorIndexOfRefundRequestFromEmail) && _cursor.isNull(_cursorIndexOfRefundRequestFromName) && _cursor.isNull(_cursorIndexOfRefundRequestLastMessage) && _cursor.isNull(_cursorIndexOfRefundRequestLastReason) && _cursor.isNull(_cursorIndexOfRefundRequestMessage) && _cursor.isNull(_cursorIndexOfRefundRequestReason) && _cursor.isNull(_cursorIndexOfRefundRequestStatus) && _cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
              _tmpRefundRequest = null;
            } else {
              final String _tmpRefundRequestId;
              if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId)) {
                _tmpRefundRequestId = null;
              } else {
                _tmpRefundRequestId = _cursor.getString(_cursorIndexOfRefundRequestPublicId);
              }
              final String _tmpFromEmail;
              if (_cursor.isNull(_cursorIndexOfRefundRequestFromEmail)) {
                _tmpFromEmail = null;
              } else {
                _tmpFromEmail = _cursor.getString(_cursorIndexOfRefundRequestFromEmail);
              }
              final String _tmpFromName;
              if (_cursor.isNull(_cursorIndexOfRefundRequestFromName)) {
                _tmpFromName = null;
              } else {
                _tmpFromName = _cursor.getString(_cursorIndexOfRefundRequestFromName);
              }
              final String _tmpLastMessage;
              if (_cursor.isNull(_cursorIndexOfRefundRequestLastMessage)) {
                _tmpLastMessage = null;
              } else {
                _tmpLastMessage = _cursor.getString(_cursorIndexOfRefundRequestLastMessage);
              }
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfRefundRequestLastReason)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfRefundRequestLastReason);
              }
              final RefundRequest.RefundRequestReason _tmpInternalLastReason;
              _tmpInternalLastReason = __attendeeRoomConverters.toRefundReason(_tmp_1);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfRefundRequestMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfRefundRequestMessage);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfRefundRequestReason)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfRefundRequestReason);
              }
              final RefundRequest.RefundRequestReason _tmpInternalReason;
              _tmpInternalReason = __attendeeRoomConverters.toRefundReason(_tmp_2);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfRefundRequestStatus)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfRefundRequestStatus);
              }
              final RefundRequest.RefundRequestStatus _tmpInternalStatus;
              _tmpInternalStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp_3);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfRefundRequestRefundMethodRequested);
              }
              final RefundRequest.RefundMethod _tmpRefundMethodRequested;
              _tmpRefundMethodRequested = __attendeeRoomConverters.toRefundMethod(_tmp_4);
              _tmpRefundRequest = new RefundRequest(_tmpRefundRequestId,_tmpFromEmail,_tmpFromName,_tmpLastMessage,_tmpInternalLastReason,_tmpMessage,_tmpInternalReason,_tmpRefundMethodRequested,_tmpInternalStatus);
            }
            _item = new DestinationRefund(_tmpRefundId,_tmpOrderId,_tmpEventId,_tmpStatus,_tmpRefundRequest);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement keeps the bound orderId for later re-runs, so it is released only once the
      // Callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot order query on the calling thread, with the same mapping. It returns an empty list
   * for an unknown or null orderId.
   */
  @Override
  public List<DestinationRefund> allForOrderRaw(final String orderId) {
    final String _sql = "SELECT * FROM attendee_refunds WHERE order_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    // Checked just before the query, after the id has been bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRefundId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRefundRequestPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_public_id");
      final int _cursorIndexOfRefundRequestFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_email");
      final int _cursorIndexOfRefundRequestFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_name");
      final int _cursorIndexOfRefundRequestLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_message");
      final int _cursorIndexOfRefundRequestLastReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_reason");
      final int _cursorIndexOfRefundRequestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_message");
      final int _cursorIndexOfRefundRequestReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_reason");
      final int _cursorIndexOfRefundRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_status");
      final int _cursorIndexOfRefundRequestRefundMethodRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_refund_method_requested");
      final List<DestinationRefund> _result = new ArrayList<DestinationRefund>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DestinationRefund _item;
        final String _tmpRefundId;
        if (_cursor.isNull(_cursorIndexOfRefundId)) {
          _tmpRefundId = null;
        } else {
          _tmpRefundId = _cursor.getString(_cursorIndexOfRefundId);
        }
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        final RefundRequest.RefundRequestStatus _tmpStatus;
        _tmpStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp);
        final RefundRequest _tmpRefundRequest;
        if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId) && _cursor.isNull(_cursorIndexOfRefundRequestFromEmail) && _cursor.isNull(_cursorIndexOfRefundRequestFromName) && _cursor.isNull(_cursorIndexOfRefundRequestLastMessage) && _cursor.isNull(_cursorIndexOfRefundRequestLastReason) && _cursor.isNull(_cursorIndexOfRefundRequestMessage) && _cursor.isNull(_cursorIndexOfRefundRequestReason) && _cursor.isNull(_cursorIndexOfRefundRequestStatus) && _cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
          _tmpRefundRequest = null;
        } else {
          final String _tmpRefundRequestId;
          if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId)) {
            _tmpRefundRequestId = null;
          } else {
            _tmpRefundRequestId = _cursor.getString(_cursorIndexOfRefundRequestPublicId);
          }
          final String _tmpFromEmail;
          if (_cursor.isNull(_cursorIndexOfRefundRequestFromEmail)) {
            _tmpFromEmail = null;
          } else {
            _tmpFromEmail = _cursor.getString(_cursorIndexOfRefundRequestFromEmail);
          }
          final String _tmpFromName;
          if (_cursor.isNull(_cursorIndexOfRefundRequestFromName)) {
            _tmpFromName = null;
          } else {
            _tmpFromName = _cursor.getString(_cursorIndexOfRefundRequestFromName);
          }
          final String _tmpLastMessage;
          if (_cursor.isNull(_cursorIndexOfRefundRequestLastMessage)) {
            _tmpLastMessage = null;
          } else {
            _tmpLastMessage = _cursor.getString(_cursorIndexOfRefundRequestLastMessage);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfRefundRequestLastReason)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfRefundRequestLastReason);
          }
          final RefundRequest.RefundRequestReason _tmpInternalLastReason;
          _tmpInternalLastReason = __attendeeRoomConverters.toRefundReason(_tmp_1);
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfRefundRequestMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfRefundRequestMessage);
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfRefundRequestReason)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfRefundRequestReason);
          }
          final RefundRequest.RefundRequestReason _tmpInternalReason;
          _tmpInternalReason = __attendeeRoomConverters.toRefundReason(_tmp_2);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfRefundRequestStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfRefundRequestStatus);
          }
          final RefundRequest.RefundRequestStatus _tmpInternalStatus;
          _tmpInternalStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp_3);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfRefundRequestRefundMethodRequested);
          }
          final RefundRequest.RefundMethod _tmpRefundMethodRequested;
          _tmpRefundMethodRequested = __attendeeRoomConverters.toRefundMethod(_tmp_4);
          _tmpRefundRequest = new RefundRequest(_tmpRefundRequestId,_tmpFromEmail,_tmpFromName,_tmpLastMessage,_tmpInternalLastReason,_tmpMessage,_tmpInternalReason,_tmpRefundMethodRequested,_tmpInternalStatus);
        }
        _item = new DestinationRefund(_tmpRefundId,_tmpOrderId,_tmpEventId,_tmpStatus,_tmpRefundRequest);
        _result.add(_item);
      }
      // The list may be empty, but it is never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable single refund looked up by refund_id. It emits the refund, or null when no row has
   * that id, and emits again after any change to the table. Deleting the refund, for example with
   * deleteAllRefunds, therefore makes it emit null.
   */
  @Override
  public LiveData<DestinationRefund> getById(final String refundId) {
    final String _sql = "SELECT * FROM attendee_refunds WHERE refund_id=?";
    // One argument slot for the refund id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refundId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refundId);
    }
    // The Callable here yields one DestinationRefund rather than a list; otherwise the setup
    // matches the list queries.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attendee_refunds"}, false, new Callable<DestinationRefund>() {
      @Override
      public DestinationRefund call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRefundId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRefundRequestPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_public_id");
          final int _cursorIndexOfRefundRequestFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_email");
          final int _cursorIndexOfRefundRequestFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_name");
          final int _cursorIndexOfRefundRequestLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_message");
          final int _cursorIndexOfRefundRequestLastReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_reason");
          final int _cursorIndexOfRefundRequestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_message");
          final int _cursorIndexOfRefundRequestReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_reason");
          final int _cursorIndexOfRefundRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_status");
          final int _cursorIndexOfRefundRequestRefundMethodRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_refund_method_requested");
          // Left unassigned until the branch below sets it to either the mapped row or null.
          final DestinationRefund _result;
          // moveToFirst reads only the first row. If several rows shared one refund_id, only one
          // would be returned, with no ORDER BY deciding which. On an empty cursor it returns
          // false and the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpRefundId;
            if (_cursor.isNull(_cursorIndexOfRefundId)) {
              _tmpRefundId = null;
            } else {
              _tmpRefundId = _cursor.getString(_cursorIndexOfRefundId);
            }
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            final RefundRequest.RefundRequestStatus _tmpStatus;
            _tmpStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp);
            final RefundRequest _tmpRefundRequest;
            // Same nine-column test as the list reads.
            if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId) && _cursor.isNull(_cursorIndexOfRefundRequestFromEmail) && _cursor.isNull(_cursorIndexOfRefundRequestFromName) && _cursor.isNull(_cursorIndexOfRefundRequestLastMessage) && _cursor.isNull(_cursorIndexOfRefundRequestLastReason) && _cursor.isNull(_cursorIndexOfRefundRequestMessage) && _cursor.isNull(_cursorIndexOfRefundRequestReason) && _cursor.isNull(_cursorIndexOfRefundRequestStatus) && _cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
              _tmpRefundRequest = null;
            } else {
              final String _tmpRefundRequestId;
              if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId)) {
                _tmpRefundRequestId = null;
              } else {
                _tmpRefundRequestId = _cursor.getString(_cursorIndexOfRefundRequestPublicId);
              }
              final String _tmpFromEmail;
              if (_cursor.isNull(_cursorIndexOfRefundRequestFromEmail)) {
                _tmpFromEmail = null;
              } else {
                _tmpFromEmail = _cursor.getString(_cursorIndexOfRefundRequestFromEmail);
              }
              final String _tmpFromName;
              if (_cursor.isNull(_cursorIndexOfRefundRequestFromName)) {
                _tmpFromName = null;
              } else {
                _tmpFromName = _cursor.getString(_cursorIndexOfRefundRequestFromName);
              }
              final String _tmpLastMessage;
              if (_cursor.isNull(_cursorIndexOfRefundRequestLastMessage)) {
                _tmpLastMessage = null;
              } else {
                _tmpLastMessage = _cursor.getString(_cursorIndexOfRefundRequestLastMessage);
              }
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfRefundRequestLastReason)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfRefundRequestLastReason);
              }
              final RefundRequest.RefundRequestReason _tmpInternalLastReason;
              _tmpInternalLastReason = __attendeeRoomConverters.toRefundReason(_tmp_1);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfRefundRequestMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfRefundRequestMessage);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfRefundRequestReason)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfRefundRequestReason);
              }
              final RefundRequest.RefundRequestReason _tmpInternalReason;
              _tmpInternalReason = __attendeeRoomConverters.toRefundReason(_tmp_2);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfRefundRequestStatus)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfRefundRequestStatus);
              }
              final RefundRequest.RefundRequestStatus _tmpInternalStatus;
              _tmpInternalStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp_3);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfRefundRequestRefundMethodRequested);
              }
              final RefundRequest.RefundMethod _tmpRefundMethodRequested;
              _tmpRefundMethodRequested = __attendeeRoomConverters.toRefundMethod(_tmp_4);
              _tmpRefundRequest = new RefundRequest(_tmpRefundRequestId,_tmpFromEmail,_tmpFromName,_tmpLastMessage,_tmpInternalLastReason,_tmpMessage,_tmpInternalReason,_tmpRefundMethodRequested,_tmpInternalStatus);
            }
            // Built from the first row only; any further rows are never read.
            _result = new DestinationRefund(_tmpRefundId,_tmpOrderId,_tmpEventId,_tmpStatus,_tmpRefundRequest);
          } else {
            // With no matching row, observers get null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Kept alive so that re-runs use the same bound refundId.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot lookup by refund_id on the calling thread; it returns the first matching refund, or
   * null.
   */
  @Override
  public DestinationRefund getByIdRaw(final String refundId) {
    final String _sql = "SELECT * FROM attendee_refunds WHERE refund_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null refundId binds NULL, which matches no row, so the method returns null.
    if (refundId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refundId);
    }
    // Same suspending-transaction check, run before the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRefundId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRefundRequestPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_public_id");
      final int _cursorIndexOfRefundRequestFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_email");
      final int _cursorIndexOfRefundRequestFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_from_name");
      final int _cursorIndexOfRefundRequestLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_message");
      final int _cursorIndexOfRefundRequestLastReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_last_reason");
      final int _cursorIndexOfRefundRequestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_message");
      final int _cursorIndexOfRefundRequestReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_reason");
      final int _cursorIndexOfRefundRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_status");
      final int _cursorIndexOfRefundRequestRefundMethodRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_request_refund_method_requested");
      final DestinationRefund _result;
      // Same first-row rule as getById: an empty cursor leads to a null result.
      if (_cursor.moveToFirst()) {
        final String _tmpRefundId;
        if (_cursor.isNull(_cursorIndexOfRefundId)) {
          _tmpRefundId = null;
        } else {
          _tmpRefundId = _cursor.getString(_cursorIndexOfRefundId);
        }
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        final RefundRequest.RefundRequestStatus _tmpStatus;
        _tmpStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp);
        final RefundRequest _tmpRefundRequest;
        if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId) && _cursor.isNull(_cursorIndexOfRefundRequestFromEmail) && _cursor.isNull(_cursorIndexOfRefundRequestFromName) && _cursor.isNull(_cursorIndexOfRefundRequestLastMessage) && _cursor.isNull(_cursorIndexOfRefundRequestLastReason) && _cursor.isNull(_cursorIndexOfRefundRequestMessage) && _cursor.isNull(_cursorIndexOfRefundRequestReason) && _cursor.isNull(_cursorIndexOfRefundRequestStatus) && _cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
          _tmpRefundRequest = null;
        } else {
          final String _tmpRefundRequestId;
          if (_cursor.isNull(_cursorIndexOfRefundRequestPublicId)) {
            _tmpRefundRequestId = null;
          } else {
            _tmpRefundRequestId = _cursor.getString(_cursorIndexOfRefundRequestPublicId);
          }
          final String _tmpFromEmail;
          if (_cursor.isNull(_cursorIndexOfRefundRequestFromEmail)) {
            _tmpFromEmail = null;
          } else {
            _tmpFromEmail = _cursor.getString(_cursorIndexOfRefundRequestFromEmail);
          }
          final String _tmpFromName;
          if (_cursor.isNull(_cursorIndexOfRefundRequestFromName)) {
            _tmpFromName = null;
          } else {
            _tmpFromName = _cursor.getString(_cursorIndexOfRefundRequestFromName);
          }
          final String _tmpLastMessage;
          if (_cursor.isNull(_cursorIndexOfRefundRequestLastMessage)) {
            _tmpLastMessage = null;
          } else {
            _tmpLastMessage = _cursor.getString(_cursorIndexOfRefundRequestLastMessage);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfRefundRequestLastReason)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfRefundRequestLastReason);
          }
          final RefundRequest.RefundRequestReason _tmpInternalLastReason;
          _tmpInternalLastReason = __attendeeRoomConverters.toRefundReason(_tmp_1);
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfRefundRequestMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfRefundRequestMessage);
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfRefundRequestReason)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfRefundRequestReason);
          }
          final RefundRequest.RefundRequestReason _tmpInternalReason;
          _tmpInternalReason = __attendeeRoomConverters.toRefundReason(_tmp_2);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfRefundRequestStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfRefundRequestStatus);
          }
          final RefundRequest.RefundRequestStatus _tmpInternalStatus;
          _tmpInternalStatus = __attendeeRoomConverters.toRefundRequestStatus(_tmp_3);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfRefundRequestRefundMethodRequested)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfRefundRequestRefundMethodRequested);
          }
          final RefundRequest.RefundMethod _tmpRefundMethodRequested;
          _tmpRefundMethodRequested = __attendeeRoomConverters.toRefundMethod(_tmp_4);
          _tmpRefundRequest = new RefundRequest(_tmpRefundRequestId,_tmpFromEmail,_tmpFromName,_tmpLastMessage,_tmpInternalLastReason,_tmpMessage,_tmpInternalReason,_tmpRefundMethodRequested,_tmpInternalStatus);
        }
        _result = new DestinationRefund(_tmpRefundId,_tmpOrderId,_tmpEventId,_tmpStatus,_tmpRefundRequest);
      } else {
        // A null here means no row matched, so callers must handle a null return.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this DAO constructs AttendeeRoomConverters itself in a field
   * initializer, so no converter instance has to be supplied to the database for it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
