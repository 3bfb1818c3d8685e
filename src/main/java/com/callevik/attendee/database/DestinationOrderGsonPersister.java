/*
 * Provides one shared GsonPersister bound to DestinationOrder, created when the class loads and
 * reachable only through getSingleton because the constructor is private.
 */
package com.callevik.attendee.database;

import com.callevik.attendee.objects.DestinationOrder;
import com.callevik.shared.database.GsonPersister;

@SuppressWarnings("serial")
public class DestinationOrderGsonPersister extends GsonPersister<DestinationOrder> {

    private static final DestinationOrderGsonPersister INSTANCE = new DestinationOrderGsonPersister();

    public static DestinationOrderGsonPersister getSingleton() {
        return INSTANCE;
    }

    private DestinationOrderGsonPersister() {
        super(DestinationOrder.class);
    }
}
