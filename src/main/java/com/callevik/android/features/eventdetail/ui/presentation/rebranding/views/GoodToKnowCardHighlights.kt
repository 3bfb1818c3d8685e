/*
 * Renders a list of highlights, each as a small tinted icon beside secondary text, in one of two
 * forms: inside a good-to-know card under a one-line heading, or as a bare column with no card.
 * Both entry points walk the same HighlightsContent list in order and hand each item to the
 * private HighlightRow, so row styling lives in one place.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeRadii
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeHeadMedium
import com.callevik.android.ui.loading

@Composable
internal fun GoodToKnowCardHighlights(
    modifier: Modifier = Modifier,
    state: HighlightsContent
) {
    val density = LocalDensity.current
    val shape = RoundedCornerShape(MarmaladeRadii.medium)
    GoodToKnowCard(modifier = modifier) {
        // The padding goes on the inner Column rather than the card modifier, so the card keeps
        // its fixed size and only the content is inset.
        Column(
            modifier = Modifier
                .padding(MarmaladeSpacing.large),
            verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
            horizontalAlignment = Alignment.Start
        ) {
            // The heading is held to a single line with an ellipsis, so a long translation cannot
            // push the rows down inside the fixed-size card.
            MarmaladeHeadMedium(
                text = stringResource(R.string.highlights),
                color = MarmaladeTheme.semanticColors.core.foreground.base,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Rows appear in list order. An empty list leaves only the heading.
            state.highlights.forEach { highlight ->
                HighlightRow(highlight = highlight)
            }
        }
    }
}

@Composable
private fun HighlightRow(
    highlight: Highlight
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row text doubles as the icon's content description, so the icon has an accessible
        // label.
        Icon(
            modifier = Modifier
                .size(16.dp)
                .loading(highlight),
            painter = highlight.icon(),
            contentDescription = highlight.text(),
            tint = MarmaladeTheme.semanticColors.core.foreground.secondary
        )
        // No maxLines is set, so long text wraps first and is only ellipsized once it runs out of
        // the height the parent allows.
        MarmaladeBodyMedium(
            text = highlight.text(),
            color = MarmaladeTheme.semanticColors.core.foreground.secondary,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Shows the same rows as the card variant but with no heading, card or padding. The caller's
 * modifier goes straight onto the Column, so size and insets are up to the caller.
 */
@Composable
internal fun GoodToKnowCardHighlightsInfo(
    modifier: Modifier = Modifier,
    state: HighlightsContent
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
        horizontalAlignment = Alignment.Start
    ) {
        state.highlights.forEach { highlight ->
            HighlightRow(highlight = highlight)
        }
    }
}
