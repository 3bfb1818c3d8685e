/*
 * Each constant ties an event format to its display string, its Gson name and a format id. The ids
 * share one prefix plus a number that runs from 1 to 19 in declaration order, so the id number is
 * the ordinal plus one. For example, EXPO_CALLEVIK_FORMAT has ordinal 2 and its id ends in /3.
 * Code that reads formatId gets only the stored string and never derives anything from the
 * ordinal.
 */
package com.callevik.legacy.models.search

import androidx.annotation.StringRes
import com.callevik.legacy.models.R
import com.google.gson.annotations.SerializedName

/**
 * Search filter for event formats. The serialized name is the value Gson reads and writes, while
 * formatId is a separate "CallevikFormat/N" identifier. Renaming a constant is safe, but
 * changing either string changes what is sent or parsed.
 */
enum class EventTypeFilter(@StringRes val titleRes: Int, val formatId: String) {

    /**
     * Gson reads "conferences" into this constant. With Gson's default enum adapter, a string that
     * matches no SerializedName becomes null.
     */
    @SerializedName("conferences") CONFERENCE_CALLEVIK_FORMAT(R.string.format_conferences, "EventbriteFormat/1"),
    @SerializedName("seminars") SEMINAR_CALLEVIK_FORMAT(R.string.format_seminars, "EventbriteFormat/2"),
    @SerializedName("expos") EXPO_CALLEVIK_FORMAT(R.string.format_expos, "EventbriteFormat/3"),
    @SerializedName("conventions") CONVENTION_CALLEVIK_FORMAT(R.string.format_conventions, "EventbriteFormat/4"),
    @SerializedName("festivals") FESTIVAL_CALLEVIK_FORMAT(R.string.format_festivals, "EventbriteFormat/5"),
    @SerializedName("performances") PERFORMANCE_CALLEVIK_FORMAT(R.string.format_performances, "EventbriteFormat/6"),
    @SerializedName("screenings") SCREENING_CALLEVIK_FORMAT(R.string.format_screenings, "EventbriteFormat/7"),
    @SerializedName("galas") GALA_CALLEVIK_FORMAT(R.string.format_galas, "EventbriteFormat/8"),
    @SerializedName("classes") CLASS_CALLEVIK_FORMAT(R.string.format_classes, "EventbriteFormat/9"),
    @SerializedName("networking") NETWORKING_CALLEVIK_FORMAT(R.string.format_networking, "EventbriteFormat/10"),
    @SerializedName("parties") PARTY_CALLEVIK_FORMAT(R.string.format_parties, "EventbriteFormat/11"),
    @SerializedName("rallies") RALLY_CALLEVIK_FORMAT(R.string.format_rallies, "EventbriteFormat/12"),
    @SerializedName("tournaments") TOURNAMENT_CALLEVIK_FORMAT(R.string.format_tournaments, "EventbriteFormat/13"),
    @SerializedName("games") GAME_CALLEVIK_FORMAT(R.string.format_games, "EventbriteFormat/14"),
    @SerializedName("races") RACE_CALLEVIK_FORMAT(R.string.format_races, "EventbriteFormat/15"),
    @SerializedName("tours") TOUR_CALLEVIK_FORMAT(R.string.format_tours, "EventbriteFormat/16"),
    @SerializedName("attractions") ATTRACTION_CALLEVIK_FORMAT(R.string.format_attractions, "EventbriteFormat/17"),
    @SerializedName("retreats") RETREAT_CALLEVIK_FORMAT(R.string.format_retreats, "EventbriteFormat/18"),
    /**
     * This constant has ordinal 18 and an id ending in /19. Inserting a constant in the middle of
     * the list shifts the ordinals but leaves the ids unchanged.
     */
    @SerializedName("appearances") APPEARANCE_CALLEVIK_FORMAT(R.string.format_appearances, "EventbriteFormat/19");

    /**
     * The companion object is empty, but it gives other code a receiver for extension functions
     * called as EventTypeFilter.name(...).
     */
    companion object
}
