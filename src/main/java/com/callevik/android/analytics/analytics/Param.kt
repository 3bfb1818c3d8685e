package com.callevik.android.analytics.analytics

/**
 * Names an analytics parameter, e.g. `ParamId("eventId")`.
 */
data class ParamId(val name: String)

/**
 * A parameter sent with a screen view or an event: its [key] and its [value].
 */
data class Param(val id: ParamId, val value: String)
