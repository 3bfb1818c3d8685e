/*
 * Provides one shared GsonPersister bound to DestinationEvent, created when the class loads and
 * reachable only through getSingleton because the constructor is private.
 */
package com.callevik.attendee.database;

import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.shared.database.GsonPersister;

@SuppressWarnings("serial")
public class DestinationEventGsonPersister extends GsonPersister<DestinationEvent> {

    private static final DestinationEventGsonPersister INSTANCE = new DestinationEventGsonPersister();

    public static DestinationEventGsonPersister getSingleton() {
        return INSTANCE;
    }

    private DestinationEventGsonPersister() {
        super(DestinationEvent.class);
    }
}
