/*
 * Declares three string constants, each holding the camel-case form of its own name.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

const val EVENT_ID = "eventId"
const val UTMS = "utms"
const val PROMOTED_PARAMS = "promotedParams"
