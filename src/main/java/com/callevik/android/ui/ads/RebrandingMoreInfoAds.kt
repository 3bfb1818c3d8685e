/*
 * Shows a two-row action menu for an ad: one row hides it and the other reports it. Each row is a
 * full-width tappable strip with an icon and a label, and both take their text from the same
 * string resource. A tap first calls the shared close callback and then calls the row's own
 * callback. All three callbacks default to no-ops, so a caller can pass only the ones it needs.
 */
package com.callevik.android.ui.ads

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.app.ui.R

/**
 * This is the height of each action row. It is passed to height(), so each row is exactly this
 * tall, not at least this tall.
 */
private val MIN_HEIGHT_ADS_ROW = 60.dp

@Composable
fun RebrandingMoreInfoAds(
    modifier: Modifier = Modifier,
    onHideEventAds: () -> Unit = {},
    onReportEventAds: () -> Unit = {},
    onCloseClicked: () -> Unit = {}
) {
    // The two padding calls add up. The first adds medium spacing on the left and right and
    // nothing vertically. The second adds xSmall at the top and medium at the bottom.
    Column(
        modifier = modifier
            .padding(
                horizontal = MarmaladeSpacing.medium,
                vertical = 0.dp
            )
            .padding(
                top = MarmaladeSpacing.xSmall,
                bottom = MarmaladeSpacing.medium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // clickable comes before the inner padding, so the touch target covers the whole row,
        // including its horizontal padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(MIN_HEIGHT_ADS_ROW)
                .clickable {
                    // onCloseClicked runs before onHideEventAds, and both run in the same click
                    // handler.
                    onCloseClicked()
                    onHideEventAds()
                }
                .padding(
                    horizontal = MarmaladeSpacing.medium,
                    vertical = 0.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description uses the same string as the visible label.
            Icon(
                painter = painterResource(id = R.drawable.ic_hide_event),
                contentDescription = stringResource(id = R.string.hide_ad_event),
                tint = MarmaladeTheme.semanticColors.core.foreground.base
            )
            // The xSmall start padding separates the label from the icon. TextAlign.Left aligns
            // the text to the left in both left-to-right and right-to-left layouts.
            MarmaladeBodyMedium(
                text = stringResource(R.string.hide_ad_event),
                modifier = Modifier.padding(start = MarmaladeSpacing.xSmall),
                color = MarmaladeTheme.semanticColors.core.foreground.base,
                textAlign = TextAlign.Left
            )
        }

        // This row mirrors the hide row and differs only in its icon, string and second callback.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(MIN_HEIGHT_ADS_ROW)
                .clickable {
                    // Same order as the hide row: the close callback runs first, then
                    // onReportEventAds.
                    onCloseClicked()
                    onReportEventAds()
                }
                .padding(
                    horizontal = MarmaladeSpacing.medium,
                    vertical = 0.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_report_event),
                contentDescription = stringResource(id = R.string.report_ad_event),
                tint = MarmaladeTheme.semanticColors.core.foreground.base
            )
            MarmaladeBodyMedium(
                text = stringResource(R.string.report_ad_event),
                modifier = Modifier.padding(start = MarmaladeSpacing.xSmall),
                color = MarmaladeTheme.semanticColors.core.foreground.base,
                textAlign = TextAlign.Left
            )
        }
    }
}
