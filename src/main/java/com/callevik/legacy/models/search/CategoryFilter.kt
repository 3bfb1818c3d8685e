/*
 * Lists the search category choices and pairs each one with a title string resource for display
 * and a category id string. Gson converts each constant to and from its @SerializedName value, so
 * JSON carries names like "science-and-tech" rather than the constant names. A name that is not
 * listed deserializes to null, so anything reading a parsed CategoryFilter has to handle a missing
 * value.
 */
package com.callevik.legacy.models.search

import androidx.annotation.StringRes
import com.callevik.legacy.models.R
import com.google.gson.annotations.SerializedName

/**
 * A Category Filter has a serialized name, a unique category id, and a title
 * string resource.
 *
 */
enum class CategoryFilter(@StringRes val titleRes: Int, val categoryId: String) {
    /**
     * Each id is one shared prefix plus a number that rises by one per constant in declaration
     * order, from 101 here to 120 at SCHOOL_CALLEVIK_CATEGORY.
     */
    @SerializedName("business") BUSINESS_CALLEVIK_CATEGORY(R.string.category_business, "EventbriteCategory/101"),
    @SerializedName("science-and-tech") SCIENCE_CALLEVIK_CATEGORY(R.string.category_science_and_tech, "EventbriteCategory/102"),
    @SerializedName("music") MUSIC_CALLEVIK_CATEGORY(R.string.category_music, "EventbriteCategory/103"),
    @SerializedName("film-and-media") FILM_CALLEVIK_CATEGORY(R.string.category_film_and_media, "EventbriteCategory/104"),
    /**
     * The serialized name, not the constant name, matches the title resource:
     * PERFORMING_CALLEVIK_CATEGORY is "arts", just as POLITICS_CALLEVIK_CATEGORY is "government"
     * and RELIGION_CALLEVIK_CATEGORY is "spirituality".
     */
    @SerializedName("arts") PERFORMING_CALLEVIK_CATEGORY(R.string.category_arts, "EventbriteCategory/105"),
    @SerializedName("fashion") FASHION_CALLEVIK_CATEGORY(R.string.category_fashion, "EventbriteCategory/106"),
    @SerializedName("health") HEALTH_CALLEVIK_CATEGORY(R.string.category_health, "EventbriteCategory/107"),
    @SerializedName("sports-and-fitness") SPORTS_CALLEVIK_CATEGORY(R.string.category_sports_and_fitness, "EventbriteCategory/108"),
    @SerializedName("travel-and-outdoor") TRAVEL_CALLEVIK_CATEGORY(R.string.category_travel_and_outdoor, "EventbriteCategory/109"),
    @SerializedName("food-and-drink") FOOD_AND_DRINK_CALLEVIK_CATEGORY(R.string.category_food_and_drink, "EventbriteCategory/110"),
    @SerializedName("charity-and-causes") CHARITY_CALLEVIK_CATEGORY(R.string.category_charity_and_causes, "EventbriteCategory/111"),
    @SerializedName("government") POLITICS_CALLEVIK_CATEGORY(R.string.category_government, "EventbriteCategory/112"),
    @SerializedName("community") COMMUNITY_CALLEVIK_CATEGORY(R.string.category_community, "EventbriteCategory/113"),
    @SerializedName("spirituality") RELIGION_CALLEVIK_CATEGORY(R.string.category_spirituality, "EventbriteCategory/114"),
    @SerializedName("family-and-education") FAMILY_EDUCATION_CALLEVIK_CATEGORY(R.string.category_family_and_education, "EventbriteCategory/115"),
    @SerializedName("holiday") SEASONAL_CALLEVIK_CATEGORY(R.string.category_holiday, "EventbriteCategory/116"),
    @SerializedName("home-and-lifestyle") HOME_LIFESTYLE_CALLEVIK_CATEGORY(R.string.category_home_and_lifestyle, "EventbriteCategory/117"),
    @SerializedName("auto-boat-and-air") AUTO_BOAT_AIR_CALLEVIK_CATEGORY(R.string.category_auto_boat_and_air, "EventbriteCategory/118"),
    @SerializedName("hobbies") HOBBIES_CALLEVIK_CATEGORY(R.string.category_hobbies, "EventbriteCategory/119"),
    @SerializedName("school-activities") SCHOOL_CALLEVIK_CATEGORY(R.string.category_school, "EventbriteCategory/120"),
    /**
     * Its id breaks the run and ends in 199 rather than 121, so an id cannot be derived from the
     * ordinal (20 here) plus 101.
     */
    @SerializedName("other") OTHER_CALLEVIK_CATEGORY(R.string.category_other, "EventbriteCategory/199");

    /**
     * An empty companion still gives extension functions a CategoryFilter.Companion receiver, so
     * they can be called on the type name itself.
     */
    companion object
}
