/*
 * ORMLite table row holding a summary of one order and its event: ids, name, venue and address,
 * start and end times, ticket count and several display flags. Column names come from the public
 * constants so that queries elsewhere can refer to them. Identity is the order id alone: equals
 * and hashCode ignore every other field, so two objects for the same order with different details
 * compare equal.
 */
package com.callevik.attendee.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * Represents (some) details about a single order.
 */
@DatabaseTable(daoClass = EventOrderDao.class, tableName = EventOrder.TABLE_NAME)
public class EventOrder {
	public static final String TABLE_NAME = "EventOrder";
	public static final String ORDER_ID_FIELD = "_id";
	public static final String EVENT_ID_FIELD = "EventId";
	public static final String NAME_FIELD = "Name";
	public static final String ORGANIZER_ID_FIELD = "OrganizerId";
	public static final String VENUE_NAME_FIELD = "VenueName";
	public static final String START_TIME_EPIC_FIELD = "StartTimeEpic";
	public static final String END_TIME_EPIC_FIELD = "EndTimeEpic";
	public static final String TICKET_QUANTITY_FIELD = "TicketQuantity";
	public static final String HIDE_START_DATE = "HideStartDate";
	public static final String HIDE_END_DATE = "HideEndDate";
	public static final String TIME_ZONE_FIELD = "TimeZone";
	public static final String URL_FIELD = "Url";
	public static final String POSTAL_CODE_FIELD = "PostalCode";
	public static final String ADDRESS_FIELD = "Address";
  public static final String ADDRESS1_FIELD = "Address1";
  public static final String ADDRESS2_FIELD = "Address2";
	public static final String CITY_FIELD = "City";
	public static final String STATE_FIELD = "State";
	public static final String LONGITUDE_FIELD = "Longitude";
	public static final String LATITUDE_FIELD = "Latitude";
	public static final String TERMINOLOGY = "Terminology";
	public static final String HAS_QUESTIONS = "HasQuestions";
	public static final String SHOW_MAP = "ShowMap";
	public static final String HAS_PDF_TICKETS = "HasPdfTickets";
	public static final String IS_NEW = "IsNew";
	public static final String IS_GIFT_TICKET = "IsGiftTicket";
	public static final String IS_GIFT_TICKET_CLAIMED = "IsGiftTicketClaimed";
	public static final String ORGANIZER_EMAIL = "OrganizerEmail";
	public static final String SHARE_EVENT = "ShareEvent";
  private static final String EVENT_LOGO = "event_logo";
  private static final String ORGANIZER_NAME = "organizer_name";

	/**
	 * Values for terminology; the column default is 0, which matches neither.
	 */
	public static final int TERMINOLOGY_TICKETS = 1;
	public static final int TERMINOLOGY_REGISTRATIONS = 2;

	/*
	 * ID of the order.
	 */
	@DatabaseField(columnName = ORDER_ID_FIELD, id = true)
	public String orderId;
	/**
	 * Indexed so that looking up orders by event id avoids a full table scan.
	 */
	@DatabaseField(columnName = EVENT_ID_FIELD, index = true)
	public String eventId;
	@DatabaseField(columnName = NAME_FIELD)
	public String name;
	@DatabaseField(columnName = ORGANIZER_ID_FIELD)
	public String organizerId;
	@DatabaseField(columnName = VENUE_NAME_FIELD)
	public String venueName;
	/**
	 * Compared with Date.getTime in isCurrent, so these times are treated as milliseconds since
	 * the epoch.
	 */
	@DatabaseField(columnName = START_TIME_EPIC_FIELD)
	public long startTimeEpic;
	@DatabaseField(columnName = END_TIME_EPIC_FIELD)
	public long endTimeEpic;
	@DatabaseField(columnName = TICKET_QUANTITY_FIELD)
	public int ticketQuantity;
	/**
	 * Stored as int, not boolean; nothing in this class reads these values.
	 */
	@DatabaseField(columnName = HIDE_START_DATE)
	public int hideStartDate;
	@DatabaseField(columnName = HIDE_END_DATE)
	public int hideEndDate;
	@DatabaseField(columnName = TIME_ZONE_FIELD)
	public String timeZone;
	@DatabaseField(columnName = URL_FIELD)
	public String url;
	@DatabaseField(columnName = POSTAL_CODE_FIELD)
	public String postalCode;
	@DatabaseField(columnName = ADDRESS_FIELD)
	public String address;
	@DatabaseField(columnName = ADDRESS1_FIELD)
	public String address1;
	@DatabaseField(columnName = ADDRESS2_FIELD)
	public String address2;
	@DatabaseField(columnName = CITY_FIELD)
	public String city;
	@DatabaseField(columnName = STATE_FIELD)
	public String state;
	/**
	 * Coordinates are kept as strings, so any parsing to numbers is left to the reader.
	 */
	@DatabaseField(columnName = LONGITUDE_FIELD)
	public String longitude;
	@DatabaseField(columnName = LATITUDE_FIELD)
	public String latitude;
	/**
	 * defaultValue sets the column default used when ORMLite creates the table; boolean columns
	 * give it as "true"/"false", int columns as a number.
	 */
	@DatabaseField(columnName = TERMINOLOGY, defaultValue = "0")
	public int terminology;
	@DatabaseField(columnName = HAS_QUESTIONS, defaultValue = "false")
	public boolean hasQuestions;
	/**
	 * Defaults to 1, while shareEvent defaults to 0.
	 */
	@DatabaseField(columnName = SHOW_MAP, defaultValue = "1")
	public int showMap;
	@DatabaseField(columnName = HAS_PDF_TICKETS, defaultValue = "true")
	public boolean hasPdfTickets;
	@DatabaseField(columnName = IS_NEW, defaultValue = "false")
	public boolean isNew;
	@DatabaseField(columnName = IS_GIFT_TICKET, defaultValue = "false")
	public boolean isGiftTicket;
	@DatabaseField(columnName = IS_GIFT_TICKET_CLAIMED, defaultValue = "false")
	public boolean isGiftTicketClaimed;
	@DatabaseField(columnName = EVENT_LOGO)
	public String eventLogo;
	@DatabaseField(columnName = ORGANIZER_NAME)
	public String organizerName;
	/**
	 * No columnName, so ORMLite uses the field name isPaid as the column name.
	 */
	@DatabaseField
	public boolean isPaid;
	@DatabaseField(columnName = ORGANIZER_EMAIL)
	public String organizerEmail;
	@DatabaseField(columnName = SHARE_EVENT, defaultValue = "0")
	public int shareEvent;

	/**
	 * True while the end time lies after now; an end time of 0 makes the order read as past.
	 * Example: end = now + 60000 gives true for the next minute.
	 */
	public boolean isCurrent() {
		return endTimeEpic > new Date().getTime();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		EventOrder that = (EventOrder) o;

		// Null-safe: two orders with null ids are equal, and a null id never equals a set one.
		if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Agrees with equals by hashing only orderId, with 0 for null, so orders work as HashSet
		// or HashMap keys.
		return orderId != null ? orderId.hashCode() : 0;
	}
}
