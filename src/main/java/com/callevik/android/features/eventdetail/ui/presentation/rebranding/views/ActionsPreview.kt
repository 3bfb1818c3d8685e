/*
 * Groups design-time previews of RebrandingActions, each wrapped in MarmaladeTheme that follows
 * the system dark setting. The cases are a null model, which the function name marks as loading, a
 * visible but unliked like action, and a liked action carrying a likes count string.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.marmalade.MarmaladeTheme

class ActionsPreview {

    @PreviewMarmalade
    @Composable
    private fun ShowLoading() = MarmaladeTheme(isSystemInDarkTheme()) {
        RebrandingActions(
            modifier = Modifier,
            actionsModel = null
        )
    }

    @PreviewMarmalade
    @Composable
    private fun ShowActions() = MarmaladeTheme(isSystemInDarkTheme()) {
        RebrandingActions(
            modifier = Modifier,
            actionsModel = ActionsModel(
                isLikeVisible = true,
                isLiked = false,
                shouldShare = false
            )
        )
    }

    /**
     * Only this preview sets likesCount; the others fall back to the model's default for it.
     */
    @PreviewMarmalade
    @Composable
    private fun ShowLikedAction() = MarmaladeTheme(isSystemInDarkTheme()) {
        RebrandingActions(
            modifier = Modifier,
            actionsModel = ActionsModel(
                isLikeVisible = true,
                isLiked = true,
                shouldShare = false,
                likesCount = "21"
            )
        )
    }
}
