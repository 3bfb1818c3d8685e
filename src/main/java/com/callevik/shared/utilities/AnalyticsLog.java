/*
 * Declares a single callback for reporting an error event with its id, info and throwable.
 */
package com.callevik.shared.utilities;

public interface AnalyticsLog {
    public void e(String eventId, String info, Throwable remote);
}
