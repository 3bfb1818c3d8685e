/*
 * Renders the error state of the user interests screen as a compact error message with a tappable
 * link. Both texts are resolved from string resource ids carried by the error.
 */
package com.callevik.android.features.userinterests.presentation.composable.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.userinterests.presentation.model.UserInterestsState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.error.CompactErrorStateWithLink

@Composable
internal fun UserInterestsErrorView(state: UserInterestsState.Error) {

    // Both texts are resource ids on state.error, so they are resolved against the current
    // resources on each recomposition.
    val callToActionText = stringResource(id = state.error.callToActionText)
    val errorText = stringResource(
        id = state.error.message
    )

    // Tapping the link runs the error's own callToAction, so the action is decided by whoever
    // built the Error state.
    CompactErrorStateWithLink(
        modifier = Modifier.padding(top = Spacing.large),
        backgroundColor = EBTheme.colors.onPrimary,
        errorMessage = errorText,
        ctaText = callToActionText,
        onClick = { state.error.callToAction.invoke() }
    )
}
