/*
 * Pairs each category with an id string and a priority. Priorities run from 1 to 9 in declaration
 * order.
 */
package com.callevik.attendee.utilities

enum class Category(val categoryId: String, val priority: Int) {
    BUSINESS("EventbriteCategory/101", 1),
    SCIENCE_AND_TECH("EventbriteCategory/102", 2),
    MUSIC("EventbriteCategory/103", 3),
    FILM_AND_MEDIA("EventbriteCategory/104", 4),
    ARTS("EventbriteCategory/105", 5),
    FASHION_AND_BEAUTY("EventbriteCategory/106", 6),
    HEALTH("EventbriteCategory/107", 7),
    SPORTS_AND_FITNESS("EventbriteCategory/108", 8),
    FOOD_AND_DRINK("EventbriteCategory/110", 9)
}
