/*
 * Draws one similar-event card as a row with a fixed square image on the left and a column on the
 * right holding the title, a social-graph widget, a like toggle, the date, the price and, for
 * promoted events only, an ad tag with a more-info button. Almost everything shown, plus the card
 * tap and the like action, comes from a SimilarEventState. The friend and ad-info actions come
 * from lambdas passed in by the caller. The whole row merges its children into one accessibility
 * node, and the embedded controls clear their own semantics so they add nothing to it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.socialgraph.ui.SocialGraph
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeRadii
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeBodySmallBold
import com.callevik.android.marmalade.typography.MarmaladeHeadMedium
import com.callevik.android.theme.shapes
import com.callevik.android.theme.moreLikeThisImageShape
import com.callevik.android.ui.clickable
import com.callevik.android.ui.loading
import com.callevik.android.ui.ads.RebrandingPromotedTag
import com.callevik.android.ui.image.MarmaladeRemoteImage
import com.callevik.android.ui.utilities.onShown

/**
 * The three lambdas default to no-ops, so a caller that leaves one out gets a control that draws
 * normally but does nothing when tapped.
 */
@Composable
internal fun RebrandingSimilarEvent(
    modifier: Modifier = Modifier,
    state: SimilarEventState,
    onMoreInfoAdsClick: (String) -> Unit = {},
    onFriendsClick: () -> Unit = {},
    onSeeIfFriendsAreGoingClick: () -> Unit = {},
) {
    // Modifier order matters here: fillMaxWidth comes before clickable, so the tap target spans
    // the full card width. The empty semantics block with mergeDescendants folds all child text
    // into a single node that is read as one item.
    Row(
        modifier = modifier
            .onShown { state.onShown() }
            .fillMaxWidth()
            .clickable(state.onClicked)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xXSmall),
        verticalAlignment = Alignment.Top,
    ) {
        // The image is a fixed 108dp square. ContentScale.Crop fills the square and cuts off
        // whatever part of the image falls outside it.
        MarmaladeRemoteImage(
            modifier = Modifier
                .size(108.dp)
                .clip(shapes.moreLikeThisImageShape)
                .loading(state),
            image = state.image,
            contentDescription = { "" },
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives this column all the width left after the image and the xXSmall gap
        // between them.
        Column(
            modifier = Modifier
                .align(Alignment.Top)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xXXSmall),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xXXSmall),
                verticalAlignment = Alignment.Top,
            ) {
                // The title gets weight(1f) while the social graph and the like button keep their
                // natural widths. A long title therefore wraps within the space left to it, and
                // after two lines it ends in an ellipsis.
                MarmaladeHeadMedium(
                    text = state.title(),
                    modifier = Modifier
                        .weight(1f)
                        .loading(state),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // clearAndSetSemantics with an empty block drops this subtree's semantics, so the
                // card's merged description leaves out the social graph. The friend count is
                // hidden with showCount = false.
                Box(
                    modifier = Modifier.clearAndSetSemantics { },
                    contentAlignment = Alignment.TopStart,
                ) {
                    SocialGraph(
                        state = state.socialGraphState,
                        showCount = false,
                        onFriendsClicked = onFriendsClick,
                        onSeeIfFriendsAreGoingClicked = onSeeIfFriendsAreGoingClick,
                    )
                }

                Box(
                    modifier = Modifier.clearAndSetSemantics { },
                    contentAlignment = Alignment.TopStart,
                ) {
                    Bookmark(state)
                }
            }

            // The date and the price below it are each limited to one line, and any longer text is
            // cut off with an ellipsis.
            MarmaladeBodySmall(
                text = state.date(),
                modifier = Modifier.loading(state),
                color = MarmaladeTheme.semanticColors.core.foreground.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            MarmaladeBodySmallBold(
                text = state.pricing(),
                modifier = Modifier.loading(state),
                color = MarmaladeTheme.semanticColors.core.foreground.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Show banner if applicable
            if (state.banner is Banner.Promoted) {
                // This row is drawn only for Banner.Promoted, and any other banner value adds
                // nothing. SpaceBetween places the tag at the start and the dots button at the far
                // end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MarmaladeSpacing.xXSmall),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier.clearAndSetSemantics { },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        RebrandingPromotedTag(disableMinimumTouchTargetEnforcement = true)
                    }
                    Box(
                        modifier = Modifier.clearAndSetSemantics { },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The button passes state.id, so one caller-supplied handler can tell
                        // which card was tapped. Its 20dp size matches the like button.
                        IconButton(
                            onClick = { onMoreInfoAdsClick(state.id) },
                            Modifier
                                .size(20.dp),
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_horizontal_dots_chunky_24dp),
                                contentDescription = stringResource(R.string.nav_bar_more),
                                Modifier.loading(state, RoundedCornerShape(MarmaladeRadii.xSmall)),
                                tint = MarmaladeTheme.semanticColors.core.foreground.tertiary,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the filled or outline like icon depending on state.liked, and a tap calls state.onLiked.
 * This function never changes liked itself, so the icon changes only when a state with a new liked
 * value is composed again.
 */
@Composable
private fun Bookmark(
    state: SimilarEventState,
) {
    // The like button sits inside a Box that clears semantics, so its content description is not
    // part of the merged card node.
    IconButton(
        onClick = state.onLiked,
        Modifier
            .size(20.dp),
    ) {
        Icon(
            painter = if (state.liked) {
                painterResource(R.drawable.ic_like_filled)
            } else {
                painterResource(R.drawable.ic_like)
            },
            contentDescription = stringResource(id = R.string.nav_bar_more),
            Modifier.loading(state, RoundedCornerShape(MarmaladeRadii.xSmall)),
            tint = MarmaladeTheme.semanticColors.core.foreground.base,
        )
    }
}
