package com.callevik.android.reviews.domain.model.event

/**
 * The event's image: its id and the address to load it from ("" when the server gives none).
 */
data class ImageResource(val id: String, val url: String)
