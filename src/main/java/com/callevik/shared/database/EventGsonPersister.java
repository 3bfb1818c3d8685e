/*
 * Provides one shared ORMLite persister that stores NewEventDetails fields as JSON text through
 * GsonPersister; the private constructor keeps INSTANCE the only one.
 */
package com.callevik.shared.database;

import com.callevik.shared.objects.NewEventDetails;

public class EventGsonPersister extends GsonPersister<NewEventDetails> {
    private static final EventGsonPersister INSTANCE = new EventGsonPersister();

    public static EventGsonPersister getSingleton() {
        return INSTANCE;
    }

    private EventGsonPersister() {
        super(NewEventDetails.class);
    }
}
