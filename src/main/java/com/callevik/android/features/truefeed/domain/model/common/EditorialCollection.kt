/*
 * Display data for one editorial collection and how many events it holds.
 */
package com.callevik.android.features.truefeed.domain.model.common

data class EditorialCollection(
    val id: String,
    val name: String,
    val summary: String,
    val imageResource: ImageResource?,
    val eventCount: Int,
)
