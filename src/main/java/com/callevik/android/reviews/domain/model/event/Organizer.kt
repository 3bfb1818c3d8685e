/*
 * All fields are private, so they surface only through equality and toString.
 */
package com.callevik.android.reviews.domain.model.event

data class Organizer(
    private val id: String,
    private val name: String,
    private val imageUrl: String,
    private val isFollowedByYou: Boolean,
    private val followers: Int
)
