/*
 * Shared string keys for event id, promoted parameters and UTM values.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

internal const val EVENT_ID = "eventId"
internal const val PROMOTED_PARAMS = "promotedParams"
internal const val UTMS = "utms"
