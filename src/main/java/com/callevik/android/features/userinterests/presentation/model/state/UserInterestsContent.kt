/*
 * Holds the loaded categories plus the flags for enabling save and marking submission.
 */
package com.callevik.android.features.userinterests.presentation.model.state

internal data class UserInterestsContent(
    val categories: List<UserInterestsCategory>,
    val canSave: Boolean,
    val categoriesSubmitted: Boolean,
)
