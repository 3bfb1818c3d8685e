/*
 * Holds a fixed, ordered list of ten CallevikLocation entries, each built from a numeric id
 * string, a city and its state or country. The list sits in the companion, so callers read it
 * without creating an instance.
 */
package com.callevik.attendee.legacy.location.utilities

import com.callevik.attendee.R
import com.callevik.legacy.models.search.CallevikLocation

/**
 * List of top and popular locations.
 */
class PopularLocationUtils {

    companion object {

        /**
         * Read-only list whose order is kept exactly as written.
         */
        val TOP_CITIES = listOf(
            CallevikLocation("85922583", "San Francisco", "California"),
            CallevikLocation("85923517", "Los Angeles", "California"),
            CallevikLocation("85933669", "Miami", "Florida"),
            CallevikLocation("85940195", "Chicago", "Illinois"),
            CallevikLocation("85931779", "Washington", "District of Columbia"),
            CallevikLocation("85950361", "Boston", "Massachusetts"),
            CallevikLocation("101718083", "Philadelphia", "Pennsylvania"),
            CallevikLocation("101750367", "London", "United Kingdom"),
            CallevikLocation("85977539", "New York", "New York"),
            CallevikLocation("85936429", "Atlanta", "Georgia")
        )
    }
}
