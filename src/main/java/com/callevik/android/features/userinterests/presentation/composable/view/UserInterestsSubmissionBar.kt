/*
 * Shows the submission bar content, animating it in and out as isSubmitting changes.
 */
package com.callevik.android.features.userinterests.presentation.composable.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable

@Composable
fun UserInterestsSubmissionBar(isSubmitting: Boolean) {
    AnimatedVisibility(visible = isSubmitting, content = UserInterestsSubmissionBarLambda)
}
