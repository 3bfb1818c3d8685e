/*
 * Renders a stateless, dismissible prompt asking the user to report an ad. It shows a close icon,
 * a bold title, a description and a full-width primary button. Both actions go to caller-supplied
 * lambdas, which default to doing nothing. Spacing and colors come from Marmalade design tokens,
 * and all text comes from string resources, so it follows the device locale.
 */
package com.callevik.android.ui.ads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeTitleSmallBold
import com.callevik.app.ui.R

/**
 * Fixed height for the report button; 48dp matches the common minimum touch target size.
 */
private val MIN_HEIGHT_ADS_BUTTON = 48.dp

@Composable
fun RebrandingAdsReportEvent(
    modifier: Modifier = Modifier,
    onStartReportAds: () -> Unit = {},
    onCloseClicked: () -> Unit = {}
) {
    // The caller's modifier is applied before the padding, so caller sizing sits outside it.
    // Vertical padding is uneven: xSmall on top keeps the close icon near the edge, and medium
    // sits below the button.
    Column(
        modifier = modifier
            .padding(horizontal = MarmaladeSpacing.medium)
            .padding(
                top = MarmaladeSpacing.xSmall,
                bottom = MarmaladeSpacing.medium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Aligning to End overrides the column's Start alignment for this child only; zIndex 2
        // draws it above any overlapping sibling.
        IconButton(
            modifier = Modifier
                .align(Alignment.End)
                .zIndex(2f),
            onClick = onCloseClicked
        ) {
            // The content description gives screen readers a label for the icon-only button.
            Icon(
                painter = painterResource(id = R.drawable.ic_marmalade_close),
                contentDescription = stringResource(id = R.string.content_description_close)
            )
        }

        // TextAlign.Left rather than Start keeps the text left-aligned even in right-to-left
        // locales.
        MarmaladeTitleSmallBold(
            text = stringResource(id = R.string.report_this_ad_event),
            color = MarmaladeTheme.semanticColors.core.foreground.base,
            textAlign = TextAlign.Left
        )

        // Top padding of xSmall separates the description from the title.
        MarmaladeBodyMedium(
            modifier = Modifier
                .padding(top = MarmaladeSpacing.xSmall),
            text = stringResource(id = R.string.report_ad_event_description),
            color = MarmaladeTheme.semanticColors.core.foreground.base,
            textAlign = TextAlign.Left
        )

        // Tapping calls onStartReportAds. fillMaxWidth spans the column inside its horizontal
        // padding, and large top padding sets the button apart from the text.
        MarmaladePrimaryButton(
            onClick = onStartReportAds,
            modifier = Modifier
                .padding(top = MarmaladeSpacing.large)
                .fillMaxWidth()
                .height(MIN_HEIGHT_ADS_BUTTON),
            content = ButtonContent.Text { stringResource(id = R.string.report_ad_event) }
        )
    }
}
