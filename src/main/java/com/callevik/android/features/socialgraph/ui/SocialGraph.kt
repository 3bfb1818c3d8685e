/*
 * Shows a compact summary of friends attending, chosen by the state's type. A pending sync with
 * the count enabled shows a prompt to see if friends are going. Content with a non-zero total
 * shows a clickable row of up to three overlapping avatars, plus a pluralized count when enabled.
 * Every other combination, including the default Loading state, draws nothing.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.callevik.android.features.socialgraph.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.callevik.android.features.socialgraph.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeBodyXSmallBold
import com.callevik.android.ui.clickable
import com.callevik.android.ui.image.MarmaladeRemoteImage

@Composable
fun SocialGraph(
    modifier: Modifier = Modifier,
    state: SocialGraphState = SocialGraphState.Loading,
    showCount: Boolean = true,
    onFriendsClicked: () -> Unit = {},
    onSeeIfFriendsAreGoingClicked: () -> Unit = {},
) {
    // SyncPending needs showCount to show its prompt. With showCount false it falls through, and
    // because the next branch needs Content, nothing is drawn.
    if (state is SocialGraphState.SyncPending && showCount) {
        SeeIfFriendsAreGoing(
            modifier = modifier,
            onClick = onSeeIfFriendsAreGoingClicked,
        )
    } else if (state is SocialGraphState.Content) {
        // A total of zero hides the whole row, avatars and count alike, even if the friends list
        // is not empty.
        if (state.totalFriends != 0) {
            Row(
                modifier = modifier
                    .semantics {
                        // Exposes the test tag below as a resource id so that UI automation
                        // outside the Compose test APIs can find the row.
                        testTagsAsResourceId = true
                    }
                    .testTag("friends_attending_summary")
                    .clickable {
                        // The state's own click handler runs before the caller's, and the caller's
                        // handler runs on every click whatever the state's handler does.
                        state.friendsClicked.invoke()
                        onFriendsClicked.invoke()
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Up to three overlapping avatars, each drawn behind the previous one
                state.friends.take(3).forEachIndexed { index, friend ->
                    Box(
                        modifier = Modifier
                            .offset(x = OFFSET_IMAGE_FRIEND * index)
                            .zIndex(-index.toFloat()),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // A missing or failed image falls back to a filled circle with the
                        // friend's initials in the background color, so every avatar keeps the
                        // same circular footprint.
                        MarmaladeRemoteImage(
                            modifier = Modifier
                                .circularShape(),
                            image = friend.imageUrl,
                            contentDescription = { stringResource(R.string.image) },
                            contentScale = ContentScale.Crop,
                            fallback = {
                                Box(
                                    modifier = Modifier
                                        .circularShape()
                                        .background(
                                            MarmaladeTheme.semanticColors.core.foreground.base,
                                        ),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // Initials come from the first two characters of the name; a
                                    // shorter name shows whatever characters it has.
                                    MarmaladeBodyXSmallBold(
                                        text = friend.name.take(2).uppercase(),
                                        color = MarmaladeTheme.semanticColors.core.background.base,
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            },
                        )
                    }
                }
                // The count is optional, but the avatars show either way, so with showCount false
                // the row is avatars only.
                if (showCount) {
                    // Offset moves drawing without changing measured size, so the shifted avatars
                    // take up only one avatar's width in the Row. The text therefore gets its own
                    // offset, computed from the total, to clear them.
                    Box(
                        modifier = Modifier
                            .padding(start = MarmaladeSpacing.xSmall)
                            .offset(x = getOffsetForDescription(state.totalFriends)),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The total picks the plural form and also fills the number. It can exceed
                        // the avatars shown: with 12 friends in total and three listed, three
                        // avatars appear beside the count 12.
                        MarmaladeBodySmall(
                            text = pluralStringResource(
                                R.plurals.social_friends_going_count,
                                state.totalFriends,
                                state.totalFriends,
                            ),
                            textAlign = TextAlign.Left,
                        )
                    }
                }
            }
        }
    }
}
