package com.callevik.android.features.userprofile.domain.model

/**
 * One interest (a subcategory) the user has selected, as the profile lists it.
 */
data class UserInterest(
    val id: String,
    val displayName: String,
)
