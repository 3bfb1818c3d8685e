/*
 * Event to review; private fields are hidden from callers yet still affect equality and toString.
 */
package com.callevik.android.reviews.domain.model.event

data class EventToReview(
    val id: String,
    val name: String,
    private val description: String,
    private val isOnline: Boolean,
    val date: EventDate,
    val image: ImageResource,
    private val organizer: Organizer,
    val orderId: String
)
