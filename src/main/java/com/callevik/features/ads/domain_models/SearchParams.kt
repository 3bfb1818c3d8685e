package com.callevik.features.ads.domain_models

/**
 * Holds necessary information to perform a Search
 *
 * @property eventId for which the Ad is placed
 * @property placeId of the Advertised event
 * @property name of the category holding the ad
 * @property summary of the category holding the ad
 * */
internal class SearchParams(
    val eventId: String,
    val placeId: String?,
    val name: String,
    val summary: String,
)
