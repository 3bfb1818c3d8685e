/*
 * Renders one drawable as an Image. By default it shows an alert glyph with the retry content
 * description and scales it to fit.
 */
package com.callevik.android.ui.icons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.callevik.app.ui.R

@Composable
fun SimpleIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int = R.drawable.ic_alert_chunky_24dp,
    @StringRes accessibilityDescription: Int = R.string.retry_image_content_description,
    contentScale: ContentScale = ContentScale.Fit,
    colorTint: Color? = null
) {
    // A null colorTint gives a null colorFilter, which keeps the drawable's own colours. Any other
    // colour recolours the drawable with that colour and keeps its alpha.
    Image(
        painter = painterResource(id = iconId),
        contentDescription = stringResource(id = accessibilityDescription),
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorTint?.let { ColorFilter.tint(it) }
    )
}
