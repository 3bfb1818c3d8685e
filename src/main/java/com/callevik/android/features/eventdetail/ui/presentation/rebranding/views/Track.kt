/*
 * Pairs a track name with its schedule as a list of Session values.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

class Track(
    val name: String,
    val schedule: List<Session>,
)
