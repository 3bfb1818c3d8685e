/*
 * Derives, from the route enums' entries, the lookup tables and anchored path regexes used by
 * UrlDeeplinkProcessor. A regex captures a segment's text, and the matching to* extension maps
 * that text back to an enum entry. Tables and patterns are computed from the same entries lists.
 */
package com.callevik.attendee.foundation.deeplink.processors

import com.callevik.deeplinks.associate
import com.callevik.deeplinks.toRegexRoutes

private val SINGLE_ROUTE_DESERIALIZER = SingleSegmentRoutes.entries.associate()

private val TWO_PART_ROUTE_DESERIALIZER = TwoSegmentRoutes.entries.associate()

private val USER_ROUTE_DESERIALIZER = UserSegmentRoutes.entries.associate()

private val THREE_PART_SUBROUTE_DESERIALIZER = ThreeSegmentSubRoutes.entries.associate()

private val FOUR_PART_SUBROUTE_DESERIALIZER = FourSegmentSubRoutes.entries.associate()

/**
 * The !! throws NullPointerException for text that is not a key, so callers pass only groups
 * captured by the regexes below.
 */
internal fun String.toSingleRoute() = SINGLE_ROUTE_DESERIALIZER[this]!!

internal fun String.toTwoPartRoute() = TWO_PART_ROUTE_DESERIALIZER[this]!!

internal fun String.toUserRoute() = USER_ROUTE_DESERIALIZER[this]!!

internal fun String.toThreePartSubroute() = THREE_PART_SUBROUTE_DESERIALIZER[this]!!

internal fun String.toFourPartSubroute() = FOUR_PART_SUBROUTE_DESERIALIZER[this]!!

/**
 * Each pattern is anchored at both ends, needs a leading slash, allows one optional trailing
 * slash, and accepts an id only as one or more digits.
 */
internal val SINGLE_ROUTE_REGEX  =  Regex("^/(${SingleSegmentRoutes.entries.toRegexRoutes()})/?$")

internal val TWO_PART_ROUTE_REGEX = Regex("^/(${TwoSegmentRoutes.entries.toRegexRoutes()})/(\\d+)/?$")

internal val THREE_PART_ROUTE_REGEX = Regex("^/(${UserSegmentRoutes.entries.toRegexRoutes()})/(\\d+)/(${ThreeSegmentSubRoutes.entries.toRegexRoutes()})/?$")

internal val FOUR_PART_ROUTE_REGEX = Regex("^/(${UserSegmentRoutes.entries.toRegexRoutes()})/(\\d+)/favorites/(${FourSegmentSubRoutes.entries.toRegexRoutes()})/?$")
