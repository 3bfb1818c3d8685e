/*
 * Renders a compact organizer row from an OrganizerState. When the state is Missing it draws
 * nothing; otherwise the row shows a clickable group (avatar, name and an optional follower count)
 * next to a follow/unfollow button. State flows one way: the avatar sub-state goes to
 * OrganizerAvatar, the name goes to OrganizerName, and the follower count goes to OrganizerInfo.
 * User actions return through the callbacks in state.listeners, while the verified-badge tap is
 * passed in separately by the caller.
 */
package com.callevik.android.features.organizer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.callevik.android.language.core.number.abbreviate
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladeSecondaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeBodyXSmall
import com.callevik.android.theme.R as ThemeR
import com.callevik.android.ui.clickable
import com.callevik.android.ui.loading

@Composable
fun CompactOrganizer(
    modifier: Modifier = Modifier,
    state: OrganizerState = OrganizerState.Missing,
    onVerifiedBadgeClick: () -> Unit
) {
    // For Missing, nothing is emitted, so the modifier is unused and the row takes up no space.
    when (state) {
        is OrganizerState.Missing -> {
            // no-op
        }

        else -> {
            HorizontalInfo(
                modifier = modifier,
                state = state,
                onVerifiedBadgeClick = onVerifiedBadgeClick
            )
        }
    }
}

@Composable
private fun HorizontalInfo(modifier: Modifier = Modifier, state: OrganizerState, onVerifiedBadgeClick: () -> Unit = {}) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this group all the width the button leaves free, so the button keeps
        // its natural size. mergeDescendants lets accessibility services read the group as a
        // single element that responds to onOrganizerClicked.
        Row(
            modifier = Modifier.weight(1f).clickable(state.listeners.onOrganizerClicked).semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clearAndSetSemantics empties the avatar's semantics, so the merged group announces
            // only the text.
            OrganizerAvatar(
                modifier = Modifier
                    .size(48.dp)
                    .clearAndSetSemantics { },
                verifiedBadgeSize = 16.dp,
                state = state.avatar,
                onVerifiedBadgeClick = onVerifiedBadgeClick
            )
            OrganizerInfo(
                modifier = Modifier.heightIn(min = 48.dp),
                state = state
            )
        }
        // The label switches on isFollowing. The click passes COMPACT so the shared follow handler
        // can tell which panel sent it.
        MarmaladeSecondaryButton(
            modifier = Modifier.loading(state, CircleShape),
            content = ButtonContent.Text { if (state.isFollowing) stringResource(id = R.string.organizer_following) else stringResource(id = R.string.organizer_follow) },
            onClick = { state.listeners.onFollowUnfollow.invoke(OrganizerPanelType.COMPACT) }
        )
    }
}

@Composable
private fun OrganizerInfo(modifier: Modifier = Modifier, state: OrganizerState) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xXXSmall, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        OrganizerName(state)
        // Both conditions must hold. A count of 9 hides the line even when isShowingFollowers is
        // true, and a count of 10 or more shows the abbreviated number.
        if (state.numberOfFollowers >= 10 && state.isShowingFollowers) {
            MarmaladeBodyXSmall(
                text = stringResource(R.string.compact_organizer_followers, state.numberOfFollowers.abbreviate()),
                color = MarmaladeTheme.semanticColors.core.foreground.tertiary,
                modifier = Modifier.loading(state),
            )
        }
    }
}

@Composable
fun OrganizerName(state: OrganizerState) {
    // The name is formatted into a localized title template, which may place it anywhere in the
    // string.
    val stringTitle = stringResource(id = R.string.compact_organizer_title, state.name)

    // The medium-weight span is placed by searching for the first occurrence of the name in the
    // formatted title. For example, a title "By Ana" with the name "Ana" gives the range 3 to 6.
    // Long titles are cut off with an ellipsis after two lines.
    MarmaladeBodySmall(
        text =
        AnnotatedString(
            text = stringTitle,
            listOf(
                AnnotatedString.Range(
                    item =
                    SpanStyle(
                        fontFamily =
                        FontFamily(
                            Font(
                                resId = ThemeR.font.founders_grotesk_r_medium
                            )
                        )
                    ),
                    start = stringTitle.indexOf(state.name),
                    end = stringTitle.indexOf(state.name) + state.name.length
                )
            )
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        modifier = Modifier.loading(state)
    )
}
