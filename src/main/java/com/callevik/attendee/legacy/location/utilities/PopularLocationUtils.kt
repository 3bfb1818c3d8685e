package com.callevik.attendee.legacy.location.utilities

import com.callevik.attendee.R
import com.callevik.legacy.models.search.CallevikLocation

/**
 * List of top and popular locations.
 */
class PopularLocationUtils {

    companion object {

        /**
         * Fixed list of ten cities, each given as an id, a display name, a region and a drawable
         * image. The ids are kept as strings rather than numbers, and the region can be a state, a
         * district or a country.
         */
        val TOP_CITIES = listOf(
            CallevikLocation("85922583", "San Francisco", "California", R.drawable.img_city_san_francisco),
            CallevikLocation("85923517", "Los Angeles", "California", R.drawable.img_city_los_angeles),
            CallevikLocation("85933669", "Miami", "Florida", R.drawable.img_city_miami),
            CallevikLocation("85940195", "Chicago", "Illinois", R.drawable.img_city_chicago),
            CallevikLocation("85931779", "Washington", "District of Columbia", R.drawable.img_city_washington_dc),
            CallevikLocation("85950361", "Boston", "Massachusetts", R.drawable.img_city_boston),
            CallevikLocation("101718083", "Philadelphia", "Pennsylvania", R.drawable.img_city_philadelphia),
            CallevikLocation("101750367", "London", "United Kingdom", R.drawable.img_city_london),
            CallevikLocation("85977539", "New York", "New York", R.drawable.img_city_nyc),
            CallevikLocation("85936429", "Atlanta", "Georgia", R.drawable.img_city_atlanta)
        )
    }
}
