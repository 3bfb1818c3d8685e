/*
 * Maps one ticket row of the TicketDetail table through ORMLite, with a constant for each named
 * column so queries can refer to columns by name. The barcode is the primary key, so the table can
 * hold only one row per barcode. The other columns hold the attendee's name, the event and order
 * ids, a payment flag, seating JSON, event date, end time, status, quantity and ticket type.
 */
package com.callevik.attendee.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = TicketDetail.TABLE_NAME)
public class TicketDetail {
    public static final String TABLE_NAME = "TicketDetail";

    public static final String FIRST_NAME_FIELD = "FirstName";
    public static final String LAST_NAME_FIELD = "LastName";
    public static final String BARCODE_FIELD = "Barcode";
    public static final String EVENT_ID_FIELD = "EventId";
    public static final String ATTENDEE_ID_FIELD = "AttendeeId";
    public static final String ORDER_ID_FIELD = "OrderId";
    public static final String ASSIGNED_SEATING_FIELD = "AssignedSeating";
    public static final String EVENT_DATE_FIELD = "EventDate";
    public static final String END_TIME_EPIC_FIELD = "EndTimeEpic";
    public static final String STATUS_FIELD = "Status";
    public static final String QUANTITY_FIELD = "Quantity";
    public static final String TICKET_TYPE_FIELD = "TicketType";

    @DatabaseField(columnName = FIRST_NAME_FIELD)
    public String firstName;

    @DatabaseField(columnName = LAST_NAME_FIELD)
    public String lastName;

    @DatabaseField(columnName = EVENT_ID_FIELD)
    public String eventId;

    /**
     * Primary key, and also indexed; ORMLite's id-based calls such as queryForId look rows up by
     * this value.
     */
    @DatabaseField(columnName = BARCODE_FIELD, id = true, index = true, indexName = "index_barcode_OrderDetail")
    public String barcode;

    @DatabaseField(columnName = ATTENDEE_ID_FIELD)
    public String attendeeId;

    @DatabaseField(columnName = ORDER_ID_FIELD)
    public String orderId;

    /**
     * Has no columnName, so ORMLite names the column after the field, isPaid.
     */
    @DatabaseField
    public boolean isPaid;

    /**
     * Kept as raw JSON text and may be null; nothing here parses it.
     */
    @DatabaseField(canBeNull = true, columnName = ASSIGNED_SEATING_FIELD)
    public String assignedSeatingJSON;

    /**
     * Stored as text, unlike endTimeEpic, which is stored as a number.
     */
    @DatabaseField(columnName = EVENT_DATE_FIELD)
    public String eventDate;

    @DatabaseField(columnName = END_TIME_EPIC_FIELD)
    public long endTimeEpic;

    @DatabaseField(columnName = STATUS_FIELD)
    public String status;

    @DatabaseField(columnName = QUANTITY_FIELD)
    public int quantity;

    @DatabaseField(columnName = TICKET_TYPE_FIELD)
    public String ticketType;

    /**
     * Returns the plain ORMLite DAO for this table, keyed by the barcode string, taken from
     * DatabaseHelper.
     */
    public static Dao<TicketDetail, String> getDao(Context context) {
        return DatabaseHelper.withContext(context).getCustomDao(TicketDetail.class, context);
    }
}
