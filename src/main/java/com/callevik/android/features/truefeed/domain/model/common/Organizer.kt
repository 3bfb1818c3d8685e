/*
 * Organizer name paired with its follower count, both non-null.
 */
package com.callevik.android.features.truefeed.domain.model.common

data class Organizer(
    val numFollowers: Int,
    val name: String,
)
