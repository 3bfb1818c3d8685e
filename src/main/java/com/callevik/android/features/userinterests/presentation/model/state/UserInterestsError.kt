/*
 * Pairs a message and call-to-action text, both Int, with the action to run.
 */
package com.callevik.android.features.userinterests.presentation.model.state

@Suppress("detekt.NamedArguments")
internal data class UserInterestsError(
    val message: Int,
    val callToActionText: Int,
    val callToAction: () -> Unit,
)
