/*
 * Draws one tappable navigation row for the event detail screen, driven by a NavigationItemState.
 * The first overload only maps each state to arguments for the second overload, which lays out the
 * row. Loading passes placeholder text with the LOADING status so the text gets a shimmer. The two
 * content states pass real text with the CONTENT status, and any other state draws nothing. The
 * row is a weighted text column with a divider, followed by a trailing arrow icon.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.theme.color.neutral200
import com.callevik.android.theme.color.neutral500
import com.callevik.android.theme.color.neutral900
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer

/**
 * Used only as the text under the loading shimmer, so the placeholder has the width of a short
 * title.
 */
private const val DUMMY_ITEM_TEXT = "Event FAQ"

/**
 * With no state given the default is Loading, so a bare call shows a shimmering placeholder row.
 */
@Composable
internal fun RebrandingItem(
    modifier: Modifier = Modifier,
    state: NavigationItemState = NavigationItemState.Loading,
) {
    // States other than the three handled branches emit no UI, so the item takes no space at all.
    when (state) {
        NavigationItemState.Loading ->
            RebrandingItem(
                modifier = modifier,
                placeHolderState = PlaceholderStatus.LOADING,
                title = DUMMY_ITEM_TEXT
            )
        is NavigationItemState.TitleAndDescription ->
            RebrandingItem(
                modifier = modifier,
                placeHolderState = PlaceholderStatus.CONTENT,
                title = state.title,
                description = state.description,
                onClick = state.onClick
            )
        is NavigationItemState.TitleOnly ->
            RebrandingItem(
                modifier = modifier,
                placeHolderState = PlaceholderStatus.CONTENT,
                title = state.title,
                onClick = state.onClick
            )
        else -> {
            /* no-op */
        }
    }
}

/**
 * Loading passes no onClick, so the default empty lambda keeps the row clickable while a tap does
 * nothing.
 */
@Composable
internal fun RebrandingItem(
    modifier: Modifier = Modifier,
    placeHolderState: PlaceholderStatus,
    title: String,
    description: String? = null,
    onClick: () -> Unit = {}
) {
    Row(
        modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weights split the row width 1 to 0.1, so the text column gets about 91% and the
        // arrow about 9%.
        Column(modifier = Modifier.weight(1f), Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // maxLines of 1 with Ellipsis keeps each row one title line high, however long the
            // title is.
            MarmaladeBodyMedium(
                text = title,
                modifier = Modifier
                    .padding(top = Spacing.large)
                    .applyLoadingShimmer(status = placeHolderState, shape = RoundedCornerShape(Spacing.xSmall)),
                color = MarmaladeTheme.colors.neutral900,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Loading and TitleOnly pass no description, so only the title line shows for them.
            description?.let {
                MarmaladeBodySmall(
                    text = it,
                    modifier = Modifier
                        .padding(top = Spacing.xSmall)
                        .applyLoadingShimmer(status = placeHolderState, shape = RoundedCornerShape(Spacing.xSmall)),
                    color = MarmaladeTheme.colors.neutral500,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The divider sits inside the weighted column, so it spans the text width and stops
            // short of the arrow.
            Divider(
                modifier = Modifier.padding(top = Spacing.large),
                color = MarmaladeTheme.colors.neutral200
            )
        }

        // CenterVertically centres the arrow against the column's full height, divider included.
        Icon(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(0.1f),
            painter = painterResource(R.drawable.ic_arrow_right_chunky_24dp),
            contentDescription = stringResource(R.string.go_to_the_event),
            tint = MarmaladeTheme.colors.neutral900
        )
    }
}
