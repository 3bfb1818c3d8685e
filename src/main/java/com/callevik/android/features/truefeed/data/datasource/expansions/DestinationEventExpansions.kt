/*
 * Maps each event expansion to the string the server expects. Joins every entry into one query
 * value, so a new constant is added to every request that reads queryValueString.
 */
package com.callevik.android.features.truefeed.data.datasource.expansions

enum class DestinationEventExpansions(val string: String) {
    CALLEVIK_EVENT("callevik_event"),
    SALES_STATUS("event_sales_status"),
    IMAGE_LARGE("image_large"),
    PRIMARY_ORGANIZER("primary_organizer"),
    PRIMARY_VENUE("primary_venue");

    companion object {
        /**
         * Yields
         * "callevik_event,event_sales_status,image_large,primary_organizer,primary_venue"; order
         * follows declaration.
         */
        val queryValueString: String
            get() = values().joinToString(",") { it.string }
    }
}
