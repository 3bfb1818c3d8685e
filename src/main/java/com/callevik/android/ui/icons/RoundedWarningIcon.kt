/*
 * Shows a warning glyph inside a circle. A Surface clipped to CircleShape and sized to 92 dp gives
 * the circular bounds. Inside it, an Image fills its area with backgroundColor, insets the glyph
 * by Spacing.large and tints it with the theme's ui500 colour.
 */
package com.callevik.android.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui100
import com.callevik.android.theme.color.ui500
import com.callevik.android.theme.dimension.Spacing
import com.callevik.app.ui.R

@Composable
fun RoundedWarningIcon(
    modifier: Modifier = Modifier,
    backgroundColor: Color = EBTheme.colors.ui100
) {
    val iconDimension = 92.dp
    // The clip comes before the size in the chain, so the circle is cut from the 92 dp box that
    // the size step measures.
    Surface(
        modifier = modifier
            .clip(CircleShape)
            .size(iconDimension)
    ) {
        // The background is applied before the padding, so the coloured fill also covers the
        // Spacing.large inset while only the glyph is drawn smaller.
        Image(
            painter = painterResource(R.drawable.ic_alert_chunky_48dp),
            contentDescription = stringResource(id = R.string.content_description_warning_icon),
            modifier = Modifier
                .background(backgroundColor)
                .padding(Spacing.large),
            colorFilter = ColorFilter.tint(
                EBTheme.colors.ui500
            )
        )
    }
}
