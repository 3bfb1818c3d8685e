/*
 * Shows the outcome of a follow request as a card pinned to the bottom of its area, which fades in
 * and out and hides itself after a set time. InviteToConnectResultToast reads an
 * InviteToConnectState: only the DisplayResult case makes the card visible and starts a timer that
 * calls the state's onHideResult. The result card shows an avatar (a remote picture, with a block
 * of two initials passed to the image component) beside a message chosen from the ConnectResult
 * value. No state is held here; the caller must replace the state after onHideResult for the card
 * to fade out.
 */
package com.callevik.android.features.socialgraph.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.callevik.android.features.socialgraph.R
import com.callevik.android.features.socialgraph.core.domain.model.ConnectResult
import com.callevik.android.features.socialgraph.state.InviteToConnectState
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeBodyXLargeBold
import com.callevik.android.ui.image.MarmaladeRemoteImage
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Display the result of a connection request (follow operation) as a toast that hides itself
 * after [durationMillis].
 * */
@Composable
public fun InviteToConnectResultToast(
    modifier: Modifier = Modifier,
    state: InviteToConnectState,
    durationMillis: Long = 5000L
) {
    // Drives AnimatedVisibility below, so any state other than DisplayResult plays the fade-out.
    val shouldDisplayResult = state is InviteToConnectState.DisplayResult
    if (state is InviteToConnectState.DisplayResult) {
        // Keyed on the state, so a state not equal to the previous key cancels the running delay
        // and starts a new one. The old result's onHideResult then never fires, and leaving
        // composition cancels it too.
        LaunchedEffect(state) {
            delay(durationMillis)
            state.onHideResult()
        }
    }
    // BottomCenter keeps the card at the bottom of whatever space the caller's modifier gives the
    // Box.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // Fade-in and fade-out both run for 300 ms, apart from the durationMillis display time
        // (5000 ms by default).
        AnimatedVisibility(
            visible = shouldDisplayResult,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300))
        ) {
            // Checks the type again so the smart cast gives access to name, profilePicture and
            // connectResult; for any other state this block draws nothing.
            if (state is InviteToConnectState.DisplayResult) {
                InviteToConnectResult(
                    name = state.name,
                    pictureUrl = state.profilePicture,
                    connectResult = state.connectResult,
                )
            }
        }
    }
}

@Composable
public fun InviteToConnectResult(
    modifier: Modifier = Modifier,
    name: String,
    pictureUrl: String?,
    connectResult: ConnectResult,
) {
    // The card spans the full width on the raised background colour with 4 dp elevation, so it
    // stands out over the content beneath it.
    Card(
        modifier = modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MarmaladeTheme.semanticColors.core.background.raised
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
    ) {
        Row(
            modifier = Modifier
                .padding(MarmaladeSpacing.small)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Groups avatar, gap and label so they stay together at the start of the outer row.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                ProfileAvatar(
                    name = name,
                    pictureUrl = pictureUrl
                )

                Spacer(modifier = Modifier.width(MarmaladeSpacing.small))
                InviteToConnectResultLabel(
                    result = connectResult,
                    name = name
                )
            }
        }
    }
}

@Composable
private fun ProfileAvatar(
    modifier: Modifier = Modifier,
    name: String,
    pictureUrl: String?
) {
    // The 32 dp size and circle clip apply to the picture. The trailing block builds a same-sized
    // circle of initials; when it is shown is decided by MarmaladeRemoteImage.
    MarmaladeRemoteImage(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(
                MarmaladeTheme.semanticColors.core.background.base
            ),
        contentDescription = { stringResource(id = R.string.image) },
        image = pictureUrl,
        contentScale = ContentScale.Crop
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(MarmaladeTheme.semanticColors.core.foreground.base),
            contentAlignment = Alignment.Center,
        ) {
            // Builds two uppercase initials from the first two characters of name; a name shorter
            // than two characters gives fewer initials. Locale.ROOT keeps case mapping independent
            // of the device locale.
            val initials =
                name.take(2).uppercase(Locale.ROOT)
            // The colours are swapped against the avatar: text in background.base on a
            // foreground.base circle keeps the initials readable.
            MarmaladeBodyXLargeBold(
                text = initials,
                color = MarmaladeTheme.semanticColors.core.background.base,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun InviteToConnectResultLabel(
    modifier: Modifier = Modifier,
    result: ConnectResult,
    name: String,

) {
    // The when is an expression with no else branch, so a new ConnectResult value stops
    // compilation until it gets a message here. Only the accept-success text takes the name as a
    // format argument.
    val text = when (result) {
        ConnectResult.SEND_FOLLOW_REQUEST_SUCCESS -> stringResource(R.string.send_follow_request_success)
        ConnectResult.SEND_FOLLOW_REQUEST_ERROR -> stringResource(R.string.send_follow_request_error)
        ConnectResult.ACCEPT_FOLLOW_REQUEST_SUCCESS -> stringResource(
            R.string.accept_follow_request_success,
            name
        )
        ConnectResult.ACCEPT_FOLLOW_REQUEST_ERROR -> stringResource(R.string.accept_follow_request_error)
    }
    // Centre alignment only matters when the message wraps across lines.
    MarmaladeBodyMedium(
        modifier = modifier,
        text = text,
        textAlign = TextAlign.Center
    )
}
