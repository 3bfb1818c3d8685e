/*
 * Maps one stored ticket order to a row of the "EventOrder" table through ORMLite, with
 * EventOrderDao as its data-access class. Each column name is a public constant, so queries can
 * refer to it by name. orderId is the primary key and the only field that equals and hashCode
 * compare. isCurrent is the single derived value and compares the stored end time with the current
 * clock.
 */
package com.callevik.attendee.objects;

import com.callevik.attendee.database.EventOrderDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(daoClass = EventOrderDao.class, tableName = EventOrder.TABLE_NAME)
public class EventOrder {

    public static final String TABLE_NAME = "EventOrder";

    /**
     * The primary key column is named "_id", the name Android's cursor adapters expect.
     */
    public static final String ORDER_ID_FIELD = "_id";
    public static final String EVENT_ID_FIELD = "EventId";
    public static final String URL_FIELD = "Url";
    public static final String NAME_FIELD = "Name";
    public static final String START_TIME_EPIC_FIELD = "StartTimeEpic";
    public static final String END_TIME_EPIC_FIELD = "EndTimeEpic";
    public static final String TIME_ZONE_FIELD = "TimeZone";
    public static final String VENUE_NAME_FIELD = "VenueName";
    public static final String ADDRESS_FIELD = "Address";
    public static final String ADDRESS1_FIELD = "Address1";
    public static final String ADDRESS2_FIELD = "Address2";
    public static final String CITY_FIELD = "City";
    public static final String STATE_FIELD = "State";
    public static final String POSTAL_CODE_FIELD = "PostalCode";
    public static final String LATITUDE_FIELD = "Latitude";
    public static final String LONGITUDE_FIELD = "Longitude";
    public static final String TICKET_QUANTITY_FIELD = "TicketQuantity";
    public static final String ORGANIZER_ID_FIELD = "OrganizerId";
    /**
     * The remaining column constants drop the _FIELD suffix but are used the same way in the
     * annotations below.
     */
    public static final String HAS_QUESTIONS = "HasQuestions";
    public static final String IS_NEW = "IsNew";
    public static final String SHOW_MAP = "ShowMap";
    public static final String SHARE_EVENT = "ShareEvent";
    public static final String HAS_PDF_TICKETS = "HasPdfTickets";
    public static final String IS_GIFT_TICKET = "IsGiftTicket";
    public static final String IS_GIFT_TICKET_CLAIMED = "IsGiftTicketClaimed";
    public static final String ORGANIZER_EMAIL = "OrganizerEmail";
    public static final String HIDE_START_DATE = "HideStartDate";
    public static final String HIDE_END_DATE = "HideEndDate";
    public static final String TERMINOLOGY = "Terminology";

    /**
     * These two columns use lowercase names. They are private, so outside code cannot build
     * queries on them through these constants.
     */
    private static final String EVENT_LOGO = "event_logo";
    private static final String ORGANIZER_NAME = "organizer_name";

    /**
     * Possible values of the terminology column. Its default of 0 matches neither constant.
     */
    public static final int TERMINOLOGY_TICKETS = 1;
    public static final int TERMINOLOGY_REGISTRATIONS = 2;

    @DatabaseField(columnName = EVENT_LOGO)
    public String eventLogo;

    @DatabaseField(columnName = ORGANIZER_NAME)
    public String organizerName;

    /**
     * With no columnName given, ORMLite names this column after the field, "isEventPaid".
     */
    @DatabaseField
    public boolean isEventPaid;

    /**
     * Marked as the id, so saving an order with an existing orderId targets the same row.
     */
    @DatabaseField(columnName = EventOrder.ORDER_ID_FIELD, id = true)
    public String orderId;

    @DatabaseField(columnName = EventOrder.URL_FIELD)
    public String url;

    @DatabaseField(columnName = EventOrder.NAME_FIELD)
    public String name;

    /**
     * Epoch milliseconds, compared directly with the clock in isCurrent.
     */
    @DatabaseField(columnName = EventOrder.START_TIME_EPIC_FIELD)
    public long startTimeEpic;

    @DatabaseField(columnName = EventOrder.END_TIME_EPIC_FIELD)
    public long endTimeEpic;

    @DatabaseField(columnName = EventOrder.TIME_ZONE_FIELD)
    public String timeZone;

    @DatabaseField(columnName = EventOrder.VENUE_NAME_FIELD)
    public String venueName;

    @DatabaseField(columnName = EventOrder.ADDRESS_FIELD)
    public String address;

    @DatabaseField(columnName = EventOrder.ADDRESS1_FIELD)
    public String address1;

    @DatabaseField(columnName = EventOrder.ADDRESS2_FIELD)
    public String address2;

    @DatabaseField(columnName = EventOrder.CITY_FIELD)
    public String city;

    @DatabaseField(columnName = EventOrder.STATE_FIELD)
    public String state;

    @DatabaseField(columnName = EventOrder.POSTAL_CODE_FIELD)
    public String postalCode;

    /**
     * Coordinates are stored as text rather than numbers.
     */
    @DatabaseField(columnName = EventOrder.LATITUDE_FIELD)
    public String latitude;

    @DatabaseField(columnName = EventOrder.LONGITUDE_FIELD)
    public String longitude;

    @DatabaseField(columnName = EventOrder.TICKET_QUANTITY_FIELD)
    public int ticketQuantity;

    /**
     * Indexed so lookups of all orders for an event avoid scanning the whole table.
     */
    @DatabaseField(columnName = EventOrder.EVENT_ID_FIELD, index = true)
    public String eventId;

    @DatabaseField(columnName = EventOrder.ORGANIZER_ID_FIELD)
    public String organizerId;

    @DatabaseField(columnName = EventOrder.HAS_QUESTIONS, defaultValue = "false")
    public boolean hasQuestions;

    @DatabaseField(columnName = EventOrder.IS_NEW, defaultValue = "false")
    public boolean isNew;

    /**
     * Share event flag, off (0) by default.
     */
    @DatabaseField(columnName = EventOrder.SHARE_EVENT, defaultValue = "0")
    public int shareEvent;

    /**
     * Show map flag, on (1) by default.
     */
    @DatabaseField(columnName = EventOrder.SHOW_MAP, defaultValue = "1")
    public int showMap;

    /**
     * Integer flags with no declared column default.
     */
    @DatabaseField(columnName = EventOrder.HIDE_END_DATE)
    public int hideEndDate;

    @DatabaseField(columnName = EventOrder.HIDE_START_DATE)
    public int hideStartDate;

    /**
     * The column default is true, unlike the other boolean columns, which default to false.
     */
    @DatabaseField(columnName = EventOrder.HAS_PDF_TICKETS, defaultValue = "true")
    public boolean hasPdfTickets;

    @DatabaseField(columnName = EventOrder.IS_GIFT_TICKET, defaultValue = "false")
    public boolean isGiftTicket;

    @DatabaseField(columnName = EventOrder.IS_GIFT_TICKET_CLAIMED, defaultValue = "false")
    public boolean isGiftTicketClaimed;

    @DatabaseField(columnName = EventOrder.ORGANIZER_EMAIL)
    public String organizerEmail;

    @DatabaseField(columnName = TERMINOLOGY, defaultValue = "0")
    public int terminology;

    /**
     * Whether or not this order's event ends in the future
     */
    public boolean isCurrent() {
        // Compares the end time in milliseconds with the current time. An order whose endTimeEpic
        // is 0 or in the past reports false.
        return this.endTimeEpic > new Date().getTime();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        EventOrder that = (EventOrder) o;

        // Equal when both orderIds are null, or when they are equal strings. No other field is
        // compared.
        return !(orderId != null ? !orderId.equals(that.orderId) : that.orderId != null);
    }

    @Override
    public int hashCode() {
        // Uses the same rule as equals: a null orderId hashes to 0, so two null-id orders land in
        // the same bucket and compare equal.
        return orderId != null ? orderId.hashCode() : 0;
    }
}
