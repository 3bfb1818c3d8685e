/*
 * A data class that carries a profile id, three text fields and a bookmark flag, with equality
 * checked on all five fields.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation

data class FollowableOrganizer(
    val profileId: String,
    val name: String,
    val category: String,
    val label: String,
    val bookmark: Boolean,
)
