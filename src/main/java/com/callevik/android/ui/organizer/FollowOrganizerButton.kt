/*
 * Draws an outlined follow button for an organizer that cross-fades between its following and
 * not-following looks whenever `following` changes. Inside the AnimatedContent lambda, the
 * animated isFollowing value picks the background, label and text colour, so each side of the fade
 * keeps its own look. isCompact sets the width floor, and placeHolderState is passed to the
 * loading modifier. Clicks go straight to the callback, and the caller must flip `following`.
 */
package com.callevik.android.ui.organizer

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.control
import com.callevik.android.theme.color.followingButtonBackground
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.loading
import com.callevik.app.ui.R
import unnamed.EBBodyMediumBoldText

/**
 * These are floors set through defaultMinSize, so a longer label still widens the button past
 * them.
 */
private val MIN_WIDTH_COMPACT_FOLLOW_BUTTON = 109.dp
private val MIN_WIDTH_PANEL_FOLLOW_BUTTON = 128.dp
private val buttonMinHeight = 44.dp
/**
 * Public, unlike the other sizes here, so code outside this file can use the same border width.
 */
val buttonBorderSize = 2.dp

@Composable
fun OrganizerFollowButton(
    modifier: Modifier = Modifier,
    placeHolderState: Boolean,
    isCompact: Boolean = true,
    following: Boolean,
    onFollowUnfollowClicked: () -> Unit
) {
    AnimatedContent(
        targetState = following,
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        label = "Following button animation"
    ) { isFollowing: Boolean ->
        val minWidth = if (isCompact) MIN_WIDTH_COMPACT_FOLLOW_BUTTON else MIN_WIDTH_PANEL_FOLLOW_BUTTON
        // The caller's modifier comes first, then the size floor, then loading with a rounded
        // shape.
        val followButtonModifier = modifier
            .defaultMinSize(
                minWidth = minWidth,
                minHeight = buttonMinHeight
            ).loading(
                isLoading = placeHolderState,
                shape = RoundedCornerShape(Spacing.xSmall)
            )

        val borderStroke = BorderStroke(buttonBorderSize, EBTheme.colors.control)

        // When not following, the fill matches the control border colour, so the button looks
        // solid; when following, only the border keeps that colour.
        val followingButtonBackground = if (isFollowing) {
            EBTheme.colors.followingButtonBackground
        } else EBTheme.colors.control
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = followingButtonBackground
        )

        OutlinedButton(
            onClick = onFollowUnfollowClicked,
            modifier = followButtonModifier,
            border = borderStroke,
            colors = buttonColors,
            contentPadding = PaddingValues(
                horizontal = Spacing.xLarge,
                vertical = Spacing.intermediate
            )
        ) {
            // The text colour is the reverse of the fill: control text on the following
            // background, and background-coloured text on the control fill.
            EBBodyMediumBoldText(
                text = stringResource(
                    id = if (isFollowing) R.string.organizer_following else R.string.organizer_follow
                ),
                color = if (isFollowing) EBTheme.colors.control else EBTheme.colors.background
            )
        }
    }
}
