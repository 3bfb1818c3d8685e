/*
 * Renders an organizer card with avatar, name, a row of info items and follow and contact buttons,
 * or nothing at all when the state is Missing. Organizer reads the padded width available to it
 * and chooses HorizontalInfo or VerticalInfo. Both of those draw OrganizerAvatar and then
 * OrganizerInfo, and ButtonComponent always follows below them. User actions leave through the
 * state's listeners (organizer click, follow/unfollow, contact) plus the separate
 * onVerifiedBadgeClick callback. Loading styling comes from passing the state, or a Placeholder
 * check on it, to the loading modifier.
 */
package com.callevik.android.features.organizer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.button.MarmaladeSecondaryButton
import com.callevik.android.marmalade.dimension.MarmaladeRadii
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeActionSmall
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge
import com.callevik.android.ui.Placeholder
import com.callevik.android.ui.clickable
import com.callevik.android.ui.loading

/**
 * Missing is the default state, so a caller that passes no state gets no card; any other state
 * produces an elevated card whose inner layout depends on the width left after padding.
 */
@Composable
public fun Organizer(
    modifier: Modifier = Modifier,
    state: OrganizerState = OrganizerState.Missing,
    onVerifiedBadgeClick: () -> Unit,
) {
    // Returning early emits no UI, so a Missing organizer takes no space in the parent layout.
    if (state is OrganizerState.Missing) {
        return
    }
    ElevatedCard(
        modifier = modifier,
        shape = RoundedCornerShape(MarmaladeRadii.medium),
        colors = CardDefaults.elevatedCardColors().copy(
            containerColor = MarmaladeTheme.semanticColors.core.background.raised,
        ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 6.dp),
    ) {
        // The padding is applied before BoxWithConstraints measures its content, so the maxWidth
        // checked below is the card width minus the horizontal small spacing on both sides.
        BoxWithConstraints(
            modifier = Modifier
                .padding(
                    horizontal = MarmaladeSpacing.small,
                    vertical = MarmaladeSpacing.medium,
                ),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.small),
                horizontalAlignment = Alignment.Start,
            ) {
                // Wide layouts place the avatar beside the info, narrow ones above it
                if (this@BoxWithConstraints.maxWidth > 400.dp) {
                    // Only the info column gets the organizer click modifier, passed down to
                    // OrganizerInfo, so taps on the avatar or the buttons never reach
                    // onOrganizerClicked.
                    HorizontalInfo(
                        state = state,
                        modifier = Modifier.clickable(state.listeners.onOrganizerClicked),
                        onVerifiedBadgeClick = onVerifiedBadgeClick,
                    )
                } else {
                    VerticalInfo(
                        state = state,
                        modifier = Modifier.clickable(state.listeners.onOrganizerClicked),
                        onVerifiedBadgeClick = onVerifiedBadgeClick,
                    )
                }
                // Placed after either info layout, so the buttons always sit below the avatar and
                // info in the same column.
                ButtonComponent(state = state)
            }
        }
    }
}

/**
 * Narrow layout with the 96 dp avatar centered above the info; the given modifier goes to
 * OrganizerInfo, not to the outer Column.
 */
@Composable
private fun VerticalInfo(
    modifier: Modifier = Modifier,
    state: OrganizerState,
    onVerifiedBadgeClick: () -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OrganizerAvatar(
            modifier = Modifier.size(96.dp),
            state = state.avatar,
            onVerifiedBadgeClick = onVerifiedBadgeClick,
        )
        OrganizerInfo(modifier, state)
    }
}

/**
 * Wide layout with the 96 dp avatar on the left and the info to its right, both aligned to the
 * top.
 */
@Composable
private fun HorizontalInfo(
    modifier: Modifier = Modifier,
    state: OrganizerState,
    onVerifiedBadgeClick: () -> Unit = {},
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.small),
        verticalAlignment = Alignment.Top,
    ) {
        OrganizerAvatar(
            modifier = Modifier.size(96.dp),
            state = state.avatar,
            onVerifiedBadgeClick = onVerifiedBadgeClick,
        )
        OrganizerInfo(modifier, state)
    }
}

/**
 * The name is held to one line and ellipsized, and the info items share a single row below it.
 */
@Composable
private fun OrganizerInfo(modifier: Modifier = Modifier, state: OrganizerState) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xXXSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        MarmaladeHeadLarge(
            text = state.name,
            modifier = Modifier.loading(state),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Each item gets weight 1f, so the row width is split equally; three items each get a
            // third. Every item except the first draws a divider, so three items give two
            // dividers. The placeholder flag is true only when the state object implements
            // Placeholder.
            state.infoList.forEachIndexed { index, infoComponent ->
                InfoComponent(
                    title = infoComponent.title,
                    text = infoComponent.text,
                    modifier = Modifier.weight(1f),
                    showDivider = index > 0,
                    placeholder = state is Placeholder,
                )
            }
        }
    }
}

@Composable
private fun ButtonComponent(modifier: Modifier = Modifier, state: OrganizerState) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
        verticalAlignment = Alignment.Top,
    ) {
        // The label switches between the following and follow strings based on isFollowing, and
        // the click always passes OrganizerPanelType.PANEL to onFollowUnfollow. Both buttons use
        // weight 1f and split the row evenly.
        MarmaladePrimaryButton(
            onClick = { state.listeners.onFollowUnfollow(OrganizerPanelType.PANEL) },
            modifier = Modifier
                .weight(1f)
                .loading(state, shape = CircleShape),
            content = ButtonContent.Text {
                stringResource(id = if (state.isFollowing) R.string.organizer_following else R.string.organizer_follow)
            },
        )
        MarmaladeSecondaryButton(
            onClick = state.listeners.onContactClicked,
            modifier = Modifier
                .weight(1f)
                .loading(state, shape = CircleShape),
            content = ButtonContent.Text {
                stringResource(id = R.string.organizer_contact)
            },
        )
    }
}

/**
 * title and text are composable lambdas that run inside this function, so they may call
 * stringResource while the item is being composed.
 */
@Composable
private fun InfoComponent(
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
    placeholder: Boolean = false,
    title: @Composable () -> String,
    text: @Composable () -> String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xXSmall),
        verticalAlignment = Alignment.Top,
    ) {
        if (showDivider) {
            // The size modifier gives a 1 by 20 dp mark that separates this item from the one
            // before it.
            Divider(
                modifier = Modifier.size(width = 1.dp, height = 20.dp),
                color = MarmaladeTheme.semanticColors.core.border.base,
                thickness = 1.dp,
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both texts take their loading flag from the placeholder Boolean rather than from the
            // state itself, because InfoComponent never receives the state.
            MarmaladeBodySmall(
                text = title(),
                color = MarmaladeTheme.semanticColors.core.foreground.tertiary,
                modifier = Modifier.loading(isLoading = placeholder),
            )
            MarmaladeActionSmall(
                text = text(),
                modifier = Modifier.loading(isLoading = placeholder),
            )
        }
    }
}
