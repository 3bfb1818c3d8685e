/*
 * Lazily creates one shared EventBus on first request and returns that same instance to every
 * later caller.
 */
package com.callevik.utilities;

import de.greenrobot.event.EventBus;

public class EventBusHelper {
	public static final transient String TAG = EventBusHelper.class.getSimpleName();
	private static EventBus eventBus;

	public static EventBus getEventBus() {
		if (eventBus == null) {
			eventBus = new EventBus();
		}
		return eventBus;
	}
}
