/*
 * Shows a confirmation card at the bottom center that fades in while the invite state is
 * DisplayFriendsLoadedConfirmation and fades out when it is any other state. FriendsLoadedToast
 * derives visibility from the state, starts a timer that calls the state's onHideConfirmation
 * after durationMillis, and wraps FriendsLoadedConfirmation in AnimatedVisibility. The card itself
 * holds no state.
 */
package com.callevik.android.features.socialgraph.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callevik.android.features.socialgraph.state.InviteToFindFriendsState
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeRadii
import kotlinx.coroutines.delay

@Composable
fun FriendsLoadedToast(
    modifier: Modifier = Modifier,
    state: InviteToFindFriendsState,
    durationMillis: Long = 5_000,
) {
    val isVisible =
        state is InviteToFindFriendsState.DisplayFriendsLoadedConfirmation
    if (isVisible) {
        // Hide the confirmation once the duration has elapsed.
        LaunchedEffect(key1 = state) {
            // Keying on state restarts the delay whenever a new, unequal confirmation state
            // arrives. If the state changes before the delay ends, the effect leaves composition
            // and its coroutine is cancelled, so onHideConfirmation is not called.
            delay(timeMillis = durationMillis)
            (state as InviteToFindFriendsState.DisplayFriendsLoadedConfirmation).onHideConfirmation()
        }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Both fades take 300 ms, separate from durationMillis. With the 5,000 ms default, the
        // card is fully shown for about 4,700 ms before the hide callback runs.
        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300)),
        ) {
            // This repeats the type check instead of reading isVisible, so the compiler can
            // smart-cast state.
            if (state is InviteToFindFriendsState.DisplayFriendsLoadedConfirmation) {
                FriendsLoadedConfirmation()
            }
        }
    }
}

/**
 * Draws a full-width raised card with a success-tinted check icon beside a title and a subtitle.
 */
@Composable
fun FriendsLoadedConfirmation(
    modifier: Modifier = Modifier,
) {
    Card(
        shape = RoundedCornerShape(MarmaladeRadii.small),
        colors = CardDefaults.cardColors(
            containerColor = MarmaladeTheme.semanticColors.core.background.raised,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
        ) {
            Icon(
                painterResource(com.callevik.android.platform.R.drawable.ic_small_fill_checkcircle),
                contentDescription = null,
                tint = MarmaladeTheme.semanticColors.feedback.success,
                modifier = Modifier.size(16.dp),
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The title sits above the subtitle and uses a heavier body style.
            Column {
                Text(
                    text = stringResource(R.string.event_details_more_from_a_friend_contacts_loaded_title),
                    style = MarmaladeTheme.typography.bodyMPlus,
                )
                Text(
                    text = stringResource(R.string.event_details_more_from_a_friend_contacts_loaded_subtitle),
                    style = MarmaladeTheme.typography.bodySText,
                )
            }
        }
    }
}
