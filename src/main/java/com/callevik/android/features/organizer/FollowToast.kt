package com.callevik.android.features.organizer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callevik.android.features.organizer.state.FollowToastState
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.theme.dimension.Radii
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodyMediumText
import kotlinx.coroutines.delay

/**
 * Displays follow/unfollow toast messages overlaid on the screen.
 *
 * @param state The current state of the follow toast.
 * @param modifier Modifier that will be applied to this composable.
 * @param durationMillis The duration in milliseconds for how long the toast should be visible
 * before being hidden automatically.
 */
@Composable
fun FollowToast(
    modifier: Modifier = Modifier,
    state: FollowToastState,
    durationMillis: Long = 5000L,
) {
    // The auto-hide timer runs only while a toast is shown; with the default 5000 ms, onHide fires
    // five seconds after the latest visible state arrives.
    if (state !is FollowToastState.Hidden) {
        // Keyed on state, so a new non-hidden state restarts the timer with the full duration, and
        // a change to Hidden cancels the pending delay before onHide runs.
        LaunchedEffect(state) {
            delay(durationMillis)
            state.onHide()
        }
    }

    // BottomCenter anchors the toast to the bottom of whatever area the caller's modifier gives
    // this Box.
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        // Fade in and fade out each take 300 ms, so a toast is on screen for about the given
        // duration plus the fade-in.
        AnimatedVisibility(
            visible = state !is FollowToastState.Hidden,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300)),
        ) {
            // During the fade-out, state is already Hidden, so this branch renders nothing and the
            // exit animation fades an empty container rather than the previous toast content.
            when (state) {
                is FollowToastState.DisplayFollowed ->
                    FollowedToast(state = state)

                is FollowToastState.DisplayUnfollowed ->
                    UnfollowedToast()

                else -> {}
            }
        }
    }
}

@Composable
private fun FollowedToast(
    modifier: Modifier = Modifier,
    state: FollowToastState.DisplayFollowed,
) {
    ToastCard(
        modifier = modifier,
    ) {
        // The avatar ignores clicks because the toast is informational only.
        OrganizerAvatar(
            modifier = Modifier.size(32.dp),
            strokeWidth = 12.dp,
            avatarState = state.organizerAvatarState,
            onClick = { /* Toaster doesn't handle click */ },
        )
        Spacer(modifier = Modifier.width(MarmaladeSpacing.xSmall))
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title string takes the organizer name as its format argument.
            EBBodyMediumBoldText(
                text = stringResource(
                    R.string.followed_organizer_toast_title,
                    state.name,
                ),
            )
            EBBodyMediumText(
                text = stringResource(R.string.followed_organizer_toast_description),
            )
        }
    }
}

@Composable
private fun UnfollowedToast(modifier: Modifier = Modifier) {
    ToastCard(
        modifier = modifier,
        content = {
            EBBodyMediumBoldText(
                text = stringResource(R.string.unfollowed_organizer_toast_title),
            )
        },
    )
}

@Composable
private fun ToastCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Radii.small),
        colors = CardDefaults.cardColors(
            containerColor = MarmaladeTheme.semanticColors.core.background.raised,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        // SpaceBetween spreads children across the full width; with a single child, as in the
        // unfollowed toast, it sits at the start.
        Row(
            modifier = Modifier
                .padding(MarmaladeSpacing.small)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            content()
        }
    }
}
