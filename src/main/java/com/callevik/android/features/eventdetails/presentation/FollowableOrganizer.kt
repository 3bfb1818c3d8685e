/*
 * Carries an organizer profile's id and name, plus an analytics category, a label and a bookmark
 * flag.
 */
package com.callevik.android.features.eventdetails.presentation

import com.callevik.legacy.common.analytics.GACategory

data class FollowableOrganizer(
    val profileId: String,
    val name: String,
    val category: GACategory,
    val label: String,
    val bookmark: Boolean
)
