/*
 * Gives the device time zone id, swapping the four legacy US ids in its table for their canonical
 * names.
 */
package com.callevik.android.pushnotifications.data

import java.util.TimeZone

class TimeZoneResolver {
    // Maps legacy US time zone ids to their canonical equivalents
    val timeZoneNormalization: Map<String, String> by lazy {
        mapOf(
            "US/Pacific" to "America/Los_Angeles",
            "US/Mountain" to "America/Denver",
            "US/Central" to "America/Chicago",
            "US/Eastern" to "America/New_York"
        )
    }

    /**
     * Ids not in the table are returned unchanged: "US/Eastern" gives "America/New_York", while
     * "Europe/Paris" stays "Europe/Paris".
     */
    fun resolve(
        timeZoneId: TimeZone = TimeZone.getDefault()
    ): String = timeZoneNormalization[timeZoneId.id] ?: timeZoneId.id
}
