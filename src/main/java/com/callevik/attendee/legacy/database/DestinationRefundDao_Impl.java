/*
 * Stores refund records in the attendee_refunds table, using AttendeeRoomConverters to turn
 * status, reason and refund-method values into strings. Each refund's nested refund request is
 * spread across refund_request_-prefixed columns. A batch insert and a delete-all each run in
 * their own transaction. setAllRefunds wraps the parent class's implementation in one outer
 * transaction, so the work it does commits or rolls back together. A second adapter deletes single
 * rows by refund_id.
 */
package com.callevik.attendee.legacy.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.legacy.models.refund.DestinationRefund;
import com.callevik.legacy.models.refund.RefundRequest;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DestinationRefundDao_Impl extends DestinationRefundDao {
    private final RoomDatabase __db;

    // Converter owned by this DAO, used only while binding inserts, to turn status, reason and
    // method values into column strings.
    private final AttendeeRoomConverters __attendeeRoomConverters = new AttendeeRoomConverters();

    private final EntityInsertionAdapter<DestinationRefund> __insertionAdapterOfDestinationRefund;

    private final EntityDeletionOrUpdateAdapter<DestinationRefund> __deletionAdapterOfDestinationRefund;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllRefunds;

    public DestinationRefundDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDestinationRefund = new EntityInsertionAdapter<DestinationRefund>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a conflicting insert overwrite the stored row. The 13 columns
                // listed here fix the placeholder numbers used in bind below.
                return "INSERT OR REPLACE INTO `attendee_refunds` (`refund_id`,`order_id`,`event_id`,`status`,`refund_request_public_id`,`refund_request_from_email`,`refund_request_from_name`,`refund_request_last_message`,`refund_request_last_reason`,`refund_request_message`,`refund_request_reason`,`refund_request_status`,`refund_request_refund_method_requested`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, DestinationRefund value) {
                if (value.getRefundId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRefundId());
                }
                if (value.getOrderId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrderId());
                }
                if (value.getEventId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEventId());
                }
                // The top-level status goes through the converter first. If the converter returns
                // null, the column is stored as NULL.
                final String _tmp = __attendeeRoomConverters.fromRefundRequestStatus(value.getStatus());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                // The refund request is read with no null check, so every refund passed to insert
                // must carry one.
                final RefundRequest _tmpRefundRequest = value.getRefundRequest();
                if (_tmpRefundRequest.getRefundRequestId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmpRefundRequest.getRefundRequestId());
                }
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
                // Both the last reason and the current reason go through fromRefundReason. The
                // request's own status uses fromRefundRequestStatus, the same converter used for
                // the top-level status in column 4.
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
                final String _tmp_2 = __attendeeRoomConverters.fromRefundReason(_tmpRefundRequest.getInternalReason());
                if (_tmp_2 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_2);
                }
                final String _tmp_3 = __attendeeRoomConverters.fromRefundRequestStatus(_tmpRefundRequest.getInternalStatus());
                if (_tmp_3 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_3);
                }
                final String _tmp_4 = __attendeeRoomConverters.fromRefundMethod(_tmpRefundRequest.getRefundMethodRequested());
                if (_tmp_4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_4);
                }
            }
        };
        // Binds only refund_id, so it removes the row whose key matches the given refund and
        // ignores the refund's other fields.
        this.__deletionAdapterOfDestinationRefund = new EntityDeletionOrUpdateAdapter<DestinationRefund>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `attendee_refunds` WHERE `refund_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, DestinationRefund value) {
                if (value.getRefundId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRefundId());
                }
            }
        };
        this.__preparedStmtOfDeleteAllRefunds = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM attendee_refunds";
                return _query;
            }
        };
    }

    @Override
    public void insert(List<DestinationRefund> refunds) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every refund in the list is bound and inserted inside one transaction, so a failure
            // on any of them rolls back the whole batch. An empty list inserts nothing and still
            // commits.
            __insertionAdapterOfDestinationRefund.insert(refunds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void setAllRefunds(List<DestinationRefund> refunds) {
        // The parent method runs inside this transaction. Any nested transaction it opens through
        // this DAO commits only when this outer one is marked successful and ended.
        __db.beginTransaction();
        try {
            super.setAllRefunds(refunds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllRefunds() {
        __db.assertNotSuspendingTransaction();
        // The outer finally hands the shared statement back even if the delete or the transaction
        // fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRefunds.acquire();
        try {
            __db.beginTransaction();
            try {
                // Deletes every refund row, since the statement has no WHERE clause.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllRefunds.release(_stmt);
        }
    }

    // Reports an empty list of required converter classes, even though this DAO creates its own
    // AttendeeRoomConverters instance.
    public static java.util.List<java.lang.Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
