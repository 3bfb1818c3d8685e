/*
 * Builds the bottom-sheet content that invites the user to find friends from their contacts. All
 * state and actions come from the caller: the sheet only forwards taps through the close,
 * find-friends and how-it-works callbacks. `isLoggedIn` changes only the primary button's label.
 * Layout runs top to bottom: a right-aligned close button, a looping contact-sync animation, a
 * centred title and description, then two full-width 48dp buttons.
 */
package com.callevik.android.features.socialgraph.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.callevik.android.features.socialgraph.R
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladeGhostButton
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeHeadXLarge

/**
 * Stateless composable, so recomposition is driven only by its parameters. Both login states call
 * the same `onFindFriendsClicked`, so any sign-in step must be decided by the caller.
 */
@Composable
internal fun FindFriendsSheet(
    modifier: Modifier = Modifier,
    isLoggedIn: Boolean,
    onCloseClicked: () -> Unit,
    onFindFriendsClicked: () -> Unit,
    onHowItWorksClicked: () -> Unit,
) {
    // Padding applies to the sides and bottom only, so the close button sits at the top edge of
    // the sheet.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = MarmaladeSpacing.medium)
            .padding(bottom = MarmaladeSpacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IconButton(
            onClick = onCloseClicked,
            modifier = Modifier
                .align(Alignment.End)
                .offset(12.dp),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.event_ic_close_bottomsheet),
                contentDescription = stringResource(R.string.social_action_close)
            )
        }
        // Groups the animation, the text block and the buttons with large spacing between them,
        // centred horizontally.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SyncContactsAnimation()

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                MarmaladeHeadXLarge(
                    text = stringResource(id = R.string.social_find_friends_title),
                    textAlign = TextAlign.Center
                )

                MarmaladeBodyMedium(
                    text = stringResource(id = R.string.social_find_friends_description),
                    textAlign = TextAlign.Center
                )
            }
            // Alignment.Start has no visible effect here, because both buttons fill the full
            // width.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.medium),
                horizontalAlignment = Alignment.Start
            ) {
                MarmaladePrimaryButton(
                    onClick = onFindFriendsClicked,
                    content = ButtonContent.Text {
                        // The label lambda reads `isLoggedIn` when it runs, so a change in login
                        // state recomposes the label text.
                        if (isLoggedIn) {
                            stringResource(id = R.string.social_find_friends_button)
                        } else {
                            stringResource(id = R.string.sign_in_and_find_friends_button)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                )

                MarmaladeGhostButton(
                    onClick = onHowItWorksClicked,
                    content = ButtonContent.Text {
                        stringResource(id = R.string.social_find_friends_how_it_works)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                )
            }
        }
    }
}

/**
 * Plays a bundled raw Lottie file in a fixed 265dp square that loops forever while in composition.
 * The fixed size reserves the same space whether or not the animation has loaded.
 */
@Composable
private fun SyncContactsAnimation(modifier: Modifier = Modifier) {
    // The composition loads asynchronously and is null until ready. Until then the fixed-size box
    // draws nothing.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.sync_contacts))
    LottieAnimation(
        composition = composition,
        modifier = modifier.size(265.dp),
        iterations = LottieConstants.IterateForever
    )
}
