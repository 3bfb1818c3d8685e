/*
 * Renders the content of a sheet for the DisplayLoadFriendsOnFollowSent state: a close icon at the
 * top end, a centred image, a title and description, and two full-width buttons. It holds no state
 * of its own; the two action callbacks come from the state object and the hide callback from the
 * caller. Each action button runs its state callback first and then onHideSheet, so the sheet
 * closes after any action. The close icon calls only onHideSheet, so neither state callback runs.
 */
package com.callevik.android.features.socialgraph.ui

import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.callevik.android.features.socialgraph.R
import com.callevik.android.features.socialgraph.state.InviteToConnectState
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladeGhostButton
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeHeadXLarge

@Suppress("LongMethod")
@Composable
fun LoadFriendsOnFollowSentSheet(
    modifier: Modifier = Modifier,
    state: InviteToConnectState.DisplayLoadFriendsOnFollowSent,
    onHideSheet: () -> Unit,
) {
    // Positional destructuring takes the second and third components of the state as the two
    // action callbacks and discards the first, so reordering the state's constructor parameters
    // would silently swap or break these bindings.
    val (_, onLoadFriendsClicked, onDismissInvite) = state
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = MarmaladeSpacing.medium)
            .padding(bottom = MarmaladeSpacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The close button aligns to the end of the outer column, and the 12.dp x-offset moves it
        // right into the horizontal padding.
        IconButton(
            onClick = onHideSheet,
            modifier = Modifier
                .align(Alignment.End)
                .offset(x = 12.dp),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.close),
                contentDescription = stringResource(id = R.string.close),
            )
        }

        // The inner column centres its children and puts large spacing between the image, the text
        // block and the button block.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.large),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is drawn at 265.dp square, and ContentScale.Crop fills that square by
            // cropping the drawable rather than letterboxing it.
            Image(
                painter = painterResource(R.drawable.load_friends_on_follow_sent),
                contentDescription = stringResource(id = R.string.image),
                modifier.size(265.dp),
                contentScale = ContentScale.Crop,
            )

            // The title and description sit in their own column so that only xSmall spacing
            // separates them, not the large spacing of the parent.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                MarmaladeHeadXLarge(
                    text = stringResource(R.string.load_friends_on_follow_sent_title),
                    modifier = modifier,
                    textAlign = TextAlign.Center,
                )
                MarmaladeBodyMedium(
                    text = stringResource(R.string.load_friends_on_follow_sent_description),
                    modifier = modifier,
                    textAlign = TextAlign.Center,
                )
            }

            // The buttons fill the width and are spaced by medium, so the Start alignment has no
            // visible effect on them.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.medium),
                horizontalAlignment = Alignment.Start,
            ) {
                // onLoadFriendsClicked runs before onHideSheet, so the state callback fires while
                // the sheet is still showing.
                MarmaladePrimaryButton(
                    onClick = {
                        onLoadFriendsClicked()
                        onHideSheet()
                    },
                    modifier = modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    content = ButtonContent.Text { stringResource(id = R.string.social_find_friends_button) },
                )

                // Dismissing mirrors the primary button: onDismissInvite runs first, then the
                // sheet hides.
                MarmaladeGhostButton(
                    onClick = {
                        onDismissInvite()
                        onHideSheet()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    content = ButtonContent.Text { stringResource(id = R.string.dismiss_load_friends_on_follow_sent_label) },
                )
            }
        }
    }
}
