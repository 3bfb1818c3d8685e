/*
 * Plain holder grouping a session's timeslot, title, hosts and description.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

class Session(
    val timeslot: Timeslot,
    val title: String,
    val hosts: Hosts,
    val description: Description,
)
