/*
 * Feed section holding events with a private name and nullable key.
 */
package com.callevik.android.features.truefeed.domain.model.common

data class WeekendBucket(
    private val name: String,
    private val key: String?,
    val events: List<Event>,
) : FeedSection
