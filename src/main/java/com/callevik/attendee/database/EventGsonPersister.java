package com.callevik.attendee.database;

/**
 * Class for storing an Callevik event into a Database
 */
public class EventGsonPersister
		extends GsonPersister<NewEventDetails>
{
	private static final transient String TAG = EventGsonPersister.class.getSimpleName();
	private static final EventGsonPersister INSTANCE = new EventGsonPersister();

	public static EventGsonPersister getSingleton()
	{
		return INSTANCE;
	}

	/**
	 * Private so that only the shared instance is used.
	 */
	private EventGsonPersister()
	{
		super(NewEventDetails.class);
	}

}
