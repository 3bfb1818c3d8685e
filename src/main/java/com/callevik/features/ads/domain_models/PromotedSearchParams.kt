package com.callevik.features.ads.domain_models

/** What the promoted events should relate to: an event (id, name, summary) and a place. */
data class PromotedSearchParams(
    val eventId: String? = null,
    val placeId: String? = null,
    val name: String? = null,
    val summary: String? = null,
) : java.io.Serializable
