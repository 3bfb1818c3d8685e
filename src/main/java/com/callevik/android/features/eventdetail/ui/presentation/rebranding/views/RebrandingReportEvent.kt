/*
 * Shows the report-event string as a centered, underlined, single-line text link in the pressed
 * action color, and invokes a caller-supplied callback when it is tapped.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeRadii
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium

/**
 * The caller's modifier comes first in the chain, so its constraints apply outside the tag, clip
 * and click area. If onReport is omitted, taps still show the ripple but do nothing.
 */
@Composable
internal fun RebrandingReportEvent(modifier: Modifier = Modifier, onReport: () -> Unit = {}) {
    // Clip comes before clickable so the ripple stays inside the rounded corners. Padding comes
    // after it, so the padded area is also tappable. The remembered interaction source survives
    // recomposition. Long translations are cut to one line with an ellipsis.
    MarmaladeBodyMedium(
        text = stringResource(id = R.string.report_event_title),
        modifier = modifier
            .testTag("reportThisEventButton")
            .clip(RoundedCornerShape(MarmaladeRadii.medium))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onReport
            )
            .padding(
                horizontal = MarmaladeSpacing.xSmall,
                vertical = MarmaladeSpacing.medium
            ),
        color = MarmaladeTheme.semanticColors.core.action.pressed,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
