/*
 * Shows a fixed-size circular icon: a drawable tinted ui300 on a round ui100 disc, with a spoken
 * description read from a string resource; by default the cross icon and the empty-results
 * description.
 */
package com.callevik.android.ui.icons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui100
import com.callevik.android.theme.color.ui300
import com.callevik.app.ui.R

/**
 * Both resource parameters are resource ids, so a caller swaps the icon or description by passing
 * other ids, not loaded images or strings.
 */
@Composable
fun EBCircledCrossIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int = R.drawable.ic_cross_chunky_24dp,
    @StringRes accessibilityDescription: Int = R.string.empty_results_accessibility_description,
) {
    // The caller's modifier comes first in the chain; clip precedes background so the ui100 fill
    // is cut to the circle, and the tint recolours only the drawable, not that fill.
    Image(
        painter = painterResource(id = iconId),
        contentDescription = stringResource(id = accessibilityDescription),
        modifier = modifier
            .clip(CircleShape)
            .size(92.dp)
            .background(EBTheme.colors.ui100),
        colorFilter = ColorFilter.tint(EBTheme.colors.ui300),
    )
}
