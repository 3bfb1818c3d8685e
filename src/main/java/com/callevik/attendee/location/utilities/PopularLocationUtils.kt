/*
 * Bundles an analytics category with a callback that receives the chosen CallevikLocation. It also
 * keeps a fixed list of ten popular cities, each a CallevikLocation with an id, name, region and
 * drawable icon. Entries can be shown through toAutocompleteLocation, which keeps the whole object
 * as the payload.
 */
package com.callevik.attendee.location.utilities

import com.callevik.attendee.R
import com.callevik.common.analytics.GACategory
import com.callevik.models.search.CallevikLocation

/**
 * Holds the analytics category and the callback fired with the chosen CallevikLocation.
 */
internal class PopularLocationUtils(
    val category: GACategory,
    val onSelected: (CallevikLocation) -> Unit
) {
    /**
     * Because the companion is internal, code in the same module can read TOP_CITIES without an
     * instance.
     */
    internal companion object {
        /**
         * The list is read-only and is built once, when the companion is first used. Ids are kept
         * as strings. Region holds a state for most cities, the country for London, and District
         * of Columbia for Washington. When region becomes the subtitle, it appears under the name
         * exactly as written here.
         */
        val TOP_CITIES = listOf<CallevikLocation>(
            CallevikLocation(
                id = "85922583",
                name = "San Francisco",
                region = "California",
                iconId = R.drawable.img_city_san_francisco
            ),
            CallevikLocation(
                id = "85923517",
                name = "Los Angeles",
                region = "California",
                iconId = R.drawable.img_city_los_angeles
            ),
            CallevikLocation(
                id = "85933669",
                name = "Miami",
                region = "Florida",
                iconId = R.drawable.img_city_miami
            ),
            CallevikLocation(
                id = "85940195",
                name = "Chicago",
                region = "Illinois",
                iconId = R.drawable.img_city_chicago
            ),
            CallevikLocation(
                id = "85931779",
                name = "Washington",
                region = "District of Columbia",
                iconId = R.drawable.img_city_washington_dc
            ),
            CallevikLocation(
                id = "85950361",
                name = "Boston",
                region = "Massachusetts",
                iconId = R.drawable.img_city_boston
            ),
            CallevikLocation(
                id = "101718083",
                name = "Philadelphia",
                region = "Pennsylvania",
                iconId = R.drawable.img_city_philadelphia
            ),
            CallevikLocation(
                id = "101750367",
                name = "London",
                region = "United Kingdom",
                iconId = R.drawable.img_city_london
            ),
            CallevikLocation(
                id = "85977539",
                name = "New York",
                region = "New York",
                iconId = R.drawable.img_city_nyc
            ),
            CallevikLocation(
                id = "85936429",
                name = "Atlanta",
                region = "Georgia",
                iconId = R.drawable.img_city_atlanta
            )
        )
    }
}
