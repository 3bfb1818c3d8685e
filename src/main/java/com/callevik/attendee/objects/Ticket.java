/*
 * Caches an attendee entry as a row keyed by attendee id. The full attendee and event objects go
 * into persister-backed columns, alongside the order id, an indexed event id, and the event start
 * stored as a long. The public constructor fills every column from those two objects, and
 * current-or-future status is delegated to the stored event.
 */
package com.callevik.attendee.objects;

import com.callevik.attendee.database.AttendeeGsonPersister;
import com.callevik.attendee.database.DestinationEventGsonPersister;
import com.callevik.attendee.database.TicketDao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(daoClass = TicketDao.class)
public class Ticket {
	@DatabaseField(columnName = "attendee_id", canBeNull = false, id = true)
	public String mAttendeeId;
	@DatabaseField(columnName = "order_id", canBeNull = false)
	public String mOrderId;
	@SuppressWarnings("unused")
	@DatabaseField(columnName = "event_id", canBeNull = false, index = true)
	public String mEventId;
	@SuppressWarnings("unused")
	@DatabaseField(columnName = "event", canBeNull = false, persisterClass = DestinationEventGsonPersister.class)
	DestinationEvent mEvent;
	@SuppressWarnings("unused")
	@DatabaseField(columnName = "event_start", dataType = DataType.DATE_LONG, canBeNull = false)
	public Date mStart;
	@SuppressWarnings("unused")
	@DatabaseField(columnName = "attendee", canBeNull = false, persisterClass = AttendeeGsonPersister.class)
	DestinationAttendee mAttendee;

	@SuppressWarnings("unused")
	Ticket() {
		// for ORMlite persistence only
	}

	/**
	 * The id and start columns are read from the objects here, so a null attendee, event or event
	 * start throws before anything is stored.
	 */
	public Ticket(DestinationAttendee attendee, DestinationEvent event) {
		mAttendee = attendee;
		mAttendeeId = attendee.getAttendeeId();
		mOrderId = attendee.getOrderId();
		mEvent = event;
		mEventId = event.getDestinationId();
		mStart = event.getStart().getTime();
	}

	public DestinationAttendee getAttendee() {
		return mAttendee;
	}

	public DestinationEvent getEvent() {
		return mEvent;
	}

	// Delegate to the event
	public boolean isCurrentOrFuture() {
		return getEvent().isCurrentOrFuture();
	}
}
