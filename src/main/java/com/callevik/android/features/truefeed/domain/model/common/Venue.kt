package com.callevik.android.features.truefeed.domain.model.common

/**
 * Where an event of the feed takes place; its card shows the name (written from its callers).
 */
data class Venue(val name: String)
