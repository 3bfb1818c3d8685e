/*
 * Renders an organizer information panel from an OrganizerState. The state is first reduced to an
 * OrganizerUI plus a PlaceholderStatus, and that pair drives a centered column of avatar, byline,
 * name, follower count, description and follow button. While loading, the same layout is drawn
 * with shimmer so the panel keeps its shape. Avatar and name clicks go to onOrganizerClicked, and
 * the follow button reports to onFollowUnfollow.
 */
package com.callevik.android.ui.organizer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.secondaryBrandAndInverse
import com.callevik.android.theme.color.ui600AndWhite
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.Placeholder
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.android.ui.organizer.model.OrganizerUI
import com.callevik.android.ui.organizer.model.OrganizerUIFormat
import com.callevik.app.ui.R

import unnamed.EBBodySmallText
import unnamed.EBHeadingXSmallText

/**
 * An information panel for the [Organizer]
 *
 * @param modifier Modifier: the modifier applied to the parent of [OrganizerPanel]
 * @param state [OrganizerState] providing the static information for OrganizerPanel
 */
@Composable
fun OrganizerPanel(
    modifier: Modifier = Modifier,
    state: OrganizerState = OrganizerState.Content.Missing,
) {
    // Each state maps to the data to draw and how to draw it: Loading uses a default-built
    // OrganizerUI under the shimmer, HasOrganizer uses its own organizer, and Missing returns
    // before any layout, so the default argument draws nothing.
    val (organizerUI: OrganizerUI, placeholderStatus: PlaceholderStatus) = when (state) {
        OrganizerState.Loading -> OrganizerUI() to PlaceholderStatus.LOADING
        is OrganizerState.Content.HasOrganizer -> state.organizer to PlaceholderStatus.CONTENT
        OrganizerState.Content.Missing -> return
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Spacing.xLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The avatar is hidden when there is no image, but its placeholder is shown while loading
        if (organizerUI.imageUrl.isNotEmpty() || placeholderStatus == PlaceholderStatus.LOADING) {
            // placeholder checks whether the state is a Placeholder, not the derived
            // placeholderStatus, so the two can differ if a state type does not implement
            // Placeholder.
            OrganizerProfileImage(
                imageUrl = organizerUI.imageUrl,
                imageSize = 80.dp,
                placeholder = state is Placeholder,
                onClick = organizerUI.listeners.onOrganizerClicked,
            )

            // The spacing sits inside the avatar branch, so hiding the avatar also removes the gap
            // above the byline.
            Spacer(modifier = Modifier.padding(top = Spacing.large))
        }

        // The byline is a fixed string resource; only its shimmer depends on placeholderStatus,
        // which is passed with the same xSmall rounded shape as the other shimmering texts.
        EBBodySmallText(
            text = stringResource(id = R.string.organizer_organized_by),
            modifier = modifier
                .applyLoadingShimmer(placeholderStatus, RoundedCornerShape(Spacing.xSmall)),
            color = EBTheme.colors.ui600AndWhite,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Left,
        )

        // The name shares the avatar's onOrganizerClicked listener, so both trigger the same
        // action, and it may wrap to four lines before ellipsizing.
        EBHeadingXSmallText(
            text = organizerUI.name,
            modifier = modifier
                .padding(
                    top = Spacing.small,
                )
                .applyLoadingShimmer(placeholderStatus, RoundedCornerShape(Spacing.xSmall))
                .clickable { organizerUI.listeners.onOrganizerClicked() },
            color = EBTheme.colors.secondaryBrandAndInverse,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            textAlign = TextAlign.Left,
        )

        // Followers appear only when the flag is set and the count is at least 10; for example, 9
        // followers hides both the count and its label, while 10 shows them.
        if (organizerUI.isShowingFollowers && organizerUI.numberOfFollowers >= 10) {
            // The trailing lambda decides how each follower value handed back by the animation is
            // drawn, here as heading text of its toString().
            OrganizerFollowersAnimation(
                numberOfFollowers = organizerUI.numberOfFollowers,
                isFollowing = organizerUI.isFollowing,
                modifier = Modifier.padding(
                    top = Spacing.large,
                ),
            ) { followers ->
                EBHeadingXSmallText(text = followers.toString())
            }
            EBBodySmallText(
                text = stringResource(id = R.string.organizer_followers),
                color = EBTheme.colors.ui600AndWhite,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                textAlign = TextAlign.Left,
            )
        }

        // A blank description such as only spaces is hidden for loaded content but kept while
        // loading, so the shimmer reserves its three-line centered slot.
        if (organizerUI.description.isNotBlank() || placeholderStatus == PlaceholderStatus.LOADING) {
            EBBodySmallText(
                text = organizerUI.description,
                modifier = modifier
                    .padding(top = Spacing.large)
                    .applyLoadingShimmer(placeholderStatus, RoundedCornerShape(Spacing.xSmall)),
                color = EBTheme.colors.ui600AndWhite,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                textAlign = TextAlign.Center,
            )
        }

        // The button is drawn for both Loading and HasOrganizer, and the Panel format passed to
        // onFollowUnfollow identifies this panel as the source of the click.
        OrganizerFollowButton(
            modifier = Modifier.padding(top = Spacing.large),
            placeHolderState = state is Placeholder,
            isCompact = false,
            following = organizerUI.isFollowing,
            onFollowUnfollowClicked = { organizerUI.listeners.onFollowUnfollow(OrganizerUIFormat.Panel) },
        )
    }
}
