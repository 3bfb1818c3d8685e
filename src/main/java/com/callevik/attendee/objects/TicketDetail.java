/*
 * Maps one ticket of an order to a row of the TicketDetail table through ORMLite annotations. Each
 * public field is a column named by the matching constant, and the barcode column is the primary
 * key. getDao returns the DAO, keyed by barcode string, that reads and writes these rows.
 */
package com.callevik.attendee.objects;

import android.content.Context;

import com.callevik.attendee.database.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Storage model object for recording information on a specific ticket for an order.
 *
 */
@DatabaseTable(tableName = TicketDetail.TABLE_NAME)
public class TicketDetail {
    /**
     * Column and table names are public constants, so the annotations and any query code share one
     * spelling.
     */
    public static final String TABLE_NAME   = "TicketDetail";
    public static final String ORDER_ID_FIELD = "OrderId";
    public static final String EVENT_ID_FIELD = "EventId";
    public static final String EVENT_DATE_FIELD = "EventDate";
    public static final String END_TIME_EPIC_FIELD = "EndTimeEpic";
    public static final String FIRST_NAME_FIELD = "FirstName";
    public static final String LAST_NAME_FIELD = "LastName";
    public static final String ATTENDEE_ID_FIELD = "AttendeeId";
    public static final String BARCODE_FIELD = "Barcode";
    public static final String STATUS_FIELD = "Status";
    public static final String TICKET_TYPE_FIELD = "TicketType";
    public static final String QUANTITY_FIELD = "Quantity";
    public static final String IS_FREE = "IsFree";
    public static final String ASSIGNED_SEATING_FIELD = "AssignedSeating";

    @DatabaseField(columnName = ORDER_ID_FIELD)
    public String orderId;

    @DatabaseField(columnName = EVENT_ID_FIELD)
    public String eventId;

    @DatabaseField(columnName = EVENT_DATE_FIELD)
    public String eventDate;

    /**
     * Stored as a plain long under the EndTimeEpic column.
     */
    @DatabaseField(columnName = END_TIME_EPIC_FIELD)
    public long endTimeEpic;

    @DatabaseField(columnName = FIRST_NAME_FIELD)
    public String firstName;

    @DatabaseField(columnName = LAST_NAME_FIELD)
    public String lastName;

    @DatabaseField(columnName = ATTENDEE_ID_FIELD)
    public String attendeeId;

    @DatabaseField(columnName = STATUS_FIELD)
    public String status;

    @DatabaseField(columnName = TICKET_TYPE_FIELD)
    public String ticketType;

    @DatabaseField(columnName = QUANTITY_FIELD)
    public int quantity;

    @DatabaseField(columnName = IS_FREE)
    public boolean isFree;

    /**
     * Holds raw JSON text exactly as stored, with no parsing.
     */
    @DatabaseField(columnName = ASSIGNED_SEATING_FIELD)
    public String assignedSeatingJSON;

    /**
     * As the ORMLite id, barcode is the primary key, so each barcode maps to at most one row, and
     * it is also indexed for lookups.
     */
    @DatabaseField(id = true, index = true, indexName = "index_barcode_OrderDetail", columnName = BARCODE_FIELD)
    public String barcode;

    /**
     * Get the Dao for this object
     *
     * @param context   owner context
     * @return  the dao
     */
    public static Dao<TicketDetail, String> getDao(Context context) {
        // Delegates to DatabaseHelper for the context. The String key type matches the barcode id
        // field.
        return DatabaseHelper.withContext(context).getCustomDao(TicketDetail.class, context);
    }
}
