/*
 * Provides one shared GsonPersister bound to DestinationAttendee, built once when the class loads
 * and reachable only through getSingleton because the constructor is private.
 */
package com.callevik.attendee.database;

import com.callevik.attendee.objects.DestinationAttendee;
import com.callevik.shared.database.GsonPersister;

@SuppressWarnings("serial")
public class AttendeeGsonPersister extends GsonPersister<DestinationAttendee> {

    private static final AttendeeGsonPersister INSTANCE = new AttendeeGsonPersister();

    public static AttendeeGsonPersister getSingleton() {
        return INSTANCE;
    }

    private AttendeeGsonPersister() {
        super(DestinationAttendee.class);
    }
}
