/*
 * Fixed event categories, each with a category id string and a priority.
 */
package com.callevik.attendee.common.utilities

/**
 * Priority defaults to 99. Five entries set 1 to 5: MUSIC 1, BUSINESS 2, FOOD_AND_DRINK 3,
 * COMMUNITY 4 and ARTS 5. Declaration order does not follow priority.
 */
enum class Category(val categoryId: String, val priority: Int = 99) {
    /**
     * Each id is "CallevikCategory/" followed by a three-digit number from 101 to 120.
     */
    BUSINESS("EventbriteCategory/101", 2),
    SCIENCE_AND_TECH("EventbriteCategory/102"),
    MUSIC("EventbriteCategory/103", 1),
    FILM_AND_MEDIA("EventbriteCategory/104"),
    ARTS("EventbriteCategory/105", 5),
    FASHION_AND_BEAUTY("EventbriteCategory/106"),
    HEALTH("EventbriteCategory/107"),
    SPORTS_AND_FITNESS("EventbriteCategory/108"),
    TRAVEL_OUTDOOR("EventbriteCategory/109"),
    FOOD_AND_DRINK("EventbriteCategory/110", 3),
    CHARITY("EventbriteCategory/111"),
    GOVERNMENT("EventbriteCategory/112"),
    COMMUNITY("EventbriteCategory/113", 4),
    SPIRITUAL("EventbriteCategory/114"),
    FAMILY_AND_EDUCATION("EventbriteCategory/115"),
    HOLIDAY("EventbriteCategory/116"),
    HOME("EventbriteCategory/117"),
    AUTO_BOAT_AIR("EventbriteCategory/118"),
    HOBBIES("EventbriteCategory/119"),
    SCHOOL("EventbriteCategory/120"),
}
