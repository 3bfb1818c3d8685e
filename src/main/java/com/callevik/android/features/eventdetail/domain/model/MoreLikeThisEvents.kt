package com.callevik.android.features.eventdetail.domain.model

class MoreLikeThisEvents(
    val eventId: String,
    val events: List<MoreLikeThisEvent>,
    val nextPage: Map<String, String>,
)
