/*
 * Named track holding an ordered list of Slot sessions.
 */
package com.callevik.android.features.eventdetail.domain.model

data class Track(
    val title: String,
    val slots: List<Slot>,
)
