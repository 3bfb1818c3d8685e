/*
 * Draws a compact organizer card from an OrganizerState, or draws nothing at all. The state is
 * first reduced to an OrganizerUI plus a PlaceholderStatus, and that status drives the loading
 * shimmer on every text. Inside a rounded, padded box, one row shows an optional profile image, a
 * column with the name and an animated follower count, and a follow button. Clicks on the image
 * and the button go to the listeners held in OrganizerUI. A click on the name can be overridden by
 * the caller.
 */
package com.callevik.android.ui.organizer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui100
import com.callevik.android.theme.color.ui700AndWhite
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.Placeholder
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import com.callevik.android.ui.clickable
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.android.ui.organizer.model.OrganizerUI
import com.callevik.android.ui.organizer.model.OrganizerUIFormat
import com.callevik.android.ui.organizer.model.toFollowerNumber
import com.callevik.app.ui.R
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText

/**
 * The default state is Content.Missing, so a call that passes no state emits no UI.
 */
@Composable
fun OrganizerCompact(
    modifier: Modifier = Modifier,
    state: OrganizerState = OrganizerState.Content.Missing,
    onOrganizerNameClick: (() -> Unit)? = null,
) {
    // Both vals are declared without values so that each branch of the when must assign them once;
    // the compiler accepts their later use because the Missing branch leaves the function.
    val organizer: OrganizerUI
    val status: PlaceholderStatus
    when (state) {
        OrganizerState.Loading -> {
            // Loading has no real data, so an empty OrganizerUI stands in, giving the shimmer
            // modifiers some layout to cover.
            organizer = OrganizerUI()
            status = PlaceholderStatus.LOADING
        }
        is OrganizerState.Content.HasOrganizer -> {
            organizer = state.organizer
            status = PlaceholderStatus.CONTENT
        }
        // The return comes before the Box, so a missing organizer takes no space and the caller's
        // modifier is never applied.
        OrganizerState.Content.Missing -> return
    }

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .background(EBTheme.colors.ui100)
            .padding(Spacing.normal),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While loading, the image slot is drawn whatever the URL is, so the skeleton keeps
            // the same shape as the loaded card; with content, an empty URL drops the image.
            if (organizer.imageUrl.isNotEmpty() || status == PlaceholderStatus.LOADING) {
                // The placeholder flag comes from whether the state implements Placeholder, not
                // from status.
                OrganizerProfileImage(
                    imageUrl = organizer.imageUrl,
                    imageSize = 48.dp,
                    placeholder = state is Placeholder,
                    onClick = organizer.listeners.onOrganizerClicked
                )
            }

            // The weight makes this column take the row's leftover width after the image and the
            // button, so a long name wraps to two lines and then ellipsizes instead of pushing the
            // button out.
            Column(
                modifier = Modifier
                    .weight(1.4F)
                    .padding(start = Spacing.normal, end = Spacing.xLarge),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // A click on the name calls onOrganizerNameClick when the caller gave one;
                // otherwise it falls back to the organizer's own click listener.
                EBBodyMediumBoldText(
                    text = organizer.name,
                    modifier = Modifier
                        .applyLoadingShimmer(
                            status = status,
                            shape = RoundedCornerShape(Spacing.xSmall)
                        )
                        .clickable(
                            onClick = {
                                (onOrganizerNameClick ?: organizer.listeners.onOrganizerClicked)()
                            }
                        ),
                    textAlign = TextAlign.Left,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                // Follower count is only shown from 10 followers on
                if (organizer.isShowingFollowers &&
                    organizer.numberOfFollowers >= 10
                ) {
                    Row(
                        modifier = Modifier.padding(top = Spacing.small),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The animation gets the real count and the follow flag, and calls the
                        // lambda with an intermediate integer. Each frame is formatted with
                        // toFollowerNumber, so the displayed count changes in steps when the value
                        // changes.
                        OrganizerFollowersAnimation(
                            numberOfFollowers = organizer.numberOfFollowers,
                            isFollowing = organizer.isFollowing
                        ) { animatedNumberFollowers: Int ->
                            EBBodySmallText(
                                text = animatedNumberFollowers.toFollowerNumber(),
                                modifier = Modifier.applyLoadingShimmer(
                                    status = status,
                                    shape = RoundedCornerShape(Spacing.xSmall)
                                ),
                                textAlign = TextAlign.Left,
                                color = EBTheme.colors.ui700AndWhite,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                        // The label carries its own shimmer, so while loading it shows as a
                        // separate block beside the count.
                        EBBodySmallText(
                            text = stringResource(R.string.organizer_followers),
                            modifier = Modifier
                                .padding(start = Spacing.xSmall)
                                .applyLoadingShimmer(
                                    status = status,
                                    shape = RoundedCornerShape(Spacing.xSmall)
                                ),
                            textAlign = TextAlign.Left,
                            color = EBTheme.colors.ui700AndWhite,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }

            // The button is shown for both Loading and HasOrganizer. Its click passes
            // OrganizerUIFormat.Compact, which tells the shared follow handler that the tap came
            // from this compact layout.
            OrganizerFollowButton(
                placeHolderState = state is Placeholder,
                following = organizer.isFollowing,
                onFollowUnfollowClicked = {
                    organizer.listeners.onFollowUnfollow(OrganizerUIFormat.Compact)
                }
            )
        }
    }
}
