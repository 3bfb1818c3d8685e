/*
 * Draws a full-width warning strip with an alert icon followed by the degraded-experience message,
 * both centered horizontally. It takes no parameters, so callers can only decide whether to show
 * it, not what it says or how it looks. The background comes from the MarmaladeTheme warning
 * accent, while the icon and text are fixed to black.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.accents
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeSignalMedium

/**
 * A banner indicating that the experience is degraded.
 */
@Composable
fun DegradedBanner() {
    // Modifier order matters here: background comes before padding so the warning color also fills
    // the padded area, and defaultMinSize keeps the strip at least 40dp tall even for one short
    // line of text.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 40.dp)
            .background(MarmaladeTheme.semanticColors.accents.warning.background.base)
            .fillMaxWidth()
            .padding(
                horizontal = MarmaladeSpacing.large,
                vertical = MarmaladeSpacing.xSmall
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is fixed at 16dp and tinted black to match the text color below.
        Icon(
            painter = painterResource(id = R.drawable.ic_alert_circle_filled),
            contentDescription = stringResource(id = R.string.sales_on_device_refund_title),
            modifier = Modifier.size(16.dp),
            tint = Color.Black
        )
        // The start padding separates the text from the icon, and the row's Arrangement.Center
        // centers the icon and text together as one group.
        MarmaladeSignalMedium(
            text = stringResource(id = R.string.degraded_experience),
            modifier = Modifier.padding(start = MarmaladeSpacing.xSmall),
            color = Color.Black,
            textAlign = TextAlign.Left
        )
    }
}
