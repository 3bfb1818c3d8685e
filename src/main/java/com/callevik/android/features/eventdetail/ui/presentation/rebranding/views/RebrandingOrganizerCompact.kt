/*
 * Draws a compact organizer card: a one-line heading above a rounded, raised-background box that
 * holds an optional profile image beside a column with the organizer's name, an optional follower
 * count and a follow button. Every value comes from the one OrganizerState passed in. That same
 * state feeds the loading modifier on each text and on the button, and its listeners receive the
 * image, name and follow clicks. Nothing is remembered here, so the card is rebuilt from whatever
 * state the caller supplies next.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladeSecondaryButton
import com.callevik.android.marmalade.typography.MarmaladeBodyMediumBold
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeHeadXLarge
import com.callevik.android.theme.color.neutral700
import com.callevik.android.theme.color.neutral900
import com.callevik.android.theme.dimension.Radii
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.Placeholder
import com.callevik.android.ui.clickable
import com.callevik.android.ui.loading
import com.callevik.android.ui.organizer.OrganizerFollowButton
import com.callevik.android.ui.organizer.OrganizerFollowersAnimation
import com.callevik.android.ui.organizer.OrganizerProfileImage
import com.callevik.android.ui.organizer.model.OrganizerUIFormat
import com.callevik.android.ui.organizer.model.toFollowerNumber
import com.callevik.app.ui.R

/**
 * With no arguments the state defaults to Missing, so a bare call draws nothing;
 * onOrganizerNameClick is optional and only affects the name text.
 */
@Composable
internal fun RebrandingOrganizerCompact(
    modifier: Modifier = Modifier,
    state: OrganizerState = OrganizerState.Missing,
    onOrganizerNameClick: (() -> Unit)? = null
) {
    // Nothing is rendered when there is no organizer
    if (state is OrganizerState.Missing) return

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is applied both here and to the card box below, so anything it
        // carries, such as padding or size, affects the heading and the card alike.
        MarmaladeHeadXLarge(
            text = "Organizer by",
            modifier = modifier
                .loading(state),
            color = MarmaladeTheme.colors.neutral900,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Spacer(modifier = Modifier.size(Spacing.normal))

        // Clipping comes before the background so the fill follows the rounded corners. Padding
        // comes after fillMaxWidth, so the card spans the full width and its content sits inset by
        // Spacing.normal.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(Radii.xLarge))
                .background(color = MarmaladeTheme.semanticColors.core.background.raised)
                .fillMaxWidth()
                .padding(Spacing.normal),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.large),
                verticalAlignment = Alignment.Top
            ) {
                // The image slot appears when there is a URL or when the state is a Placeholder; a
                // Placeholder with an empty URL still shows the slot, with showPlaceholder set.
                // Example: a real organizer with an empty imageUrl gets no image, and the text
                // column starts at the card's left padding.
                if (state.imageUrl.isNotEmpty() || state is Placeholder) {
                    OrganizerProfileImage(
                        modifier = Modifier.align(Alignment.Top),
                        imageUrl = state.imageUrl,
                        imageSize = 80.dp,
                        showPlaceholder = state is Placeholder,
                        onOrganizerClicked = state.listeners.onOrganizerClicked
                    )
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(space = Spacing.xSmall),
                    horizontalAlignment = Alignment.Start
                ) {

                    // The name may wrap to two lines before it is cut with an ellipsis.
                    MarmaladeBodyMediumBold(
                        text = state.name,
                        modifier = Modifier
                            .loading(state)
                            .clickable {
                                (onOrganizerNameClick ?: state.listeners.onOrganizerClicked)()
                            },
                        textAlign = TextAlign.Left,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    // The follower line needs both the flag and a count of at least 10. For
                    // example, 9 followers hides the whole row, while 10 shows it.
                    if (state.isShowingFollowers && state.numberOfFollowers >= 10) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The trailing lambda receives a follower count as it, and
                            // toFollowerNumber formats that value for display.
                            OrganizerFollowersAnimation(
                                numberOfFollowers = state.numberOfFollowers,
                                isFollowing = state.isFollowing
                            ) {
                                MarmaladeBodySmall(
                                    modifier = Modifier.loading(state),
                                    text = it.toFollowerNumber(),
                                    color = MarmaladeTheme.colors.neutral700,
                                    textAlign = TextAlign.Left,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }

                            // The label is a separate text set Spacing.xSmall after the number, so
                            // the number and the word keep their own styling and loading state.
                            MarmaladeBodySmall(
                                modifier = Modifier
                                    .padding(start = Spacing.xSmall)
                                    .loading(state),
                                text = stringResource(id = R.string.organizer_followers),
                                color = MarmaladeTheme.colors.neutral700,
                                textAlign = TextAlign.Left,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }

                    // The button label is chosen by a Boolean it: true shows organizer_following
                    // and false shows organizer_follow, so the same button serves both follow and
                    // unfollow.
                    OrganizerFollowButton(isFollowing = state.isFollowing) {
                        MarmaladeSecondaryButton(
                            modifier = Modifier
                                .padding(top = Spacing.xSmall)
                                .loading(state),
                            onClick = {
                                state.listeners.onFollowUnfollow(OrganizerUIFormat.Compact)
                            },
                            content = ButtonContent.Text {
                                stringResource(
                                    id = if (it) R.string.organizer_following else R.string.organizer_follow
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
