package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

/**
 * One host of an agenda session as the agenda shows it: the host's picture and name.
 */
class Host(
    val image: Image,
    val name: String,
)
