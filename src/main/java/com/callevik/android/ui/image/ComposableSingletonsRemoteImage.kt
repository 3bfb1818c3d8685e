/*
 * Holds three ready-made composable lambdas that draw a remote image in theme colours, for use as
 * preview content. The first draws EBRemoteImage over EBTheme's background colour, tinted with
 * ui200. The other two draw a MarmaladeRemoteImage clipped to a 96 dp circle, with a painter in
 * MarmaladeTheme's base foreground colour as fallback. EBRemoteImagePreview wraps each lambda in
 * the theme whose colours it reads.
 */
package com.callevik.android.ui.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui200
import com.callevik.app.ui.R

// Preview content shown by EBRemoteImagePreview.
@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming",
    "ktlint:standard:function-signature",
)
/**
 * The lambdas are plain vals of an object, so each instance is created once, when the object
 * initialises, and is then reused by every caller.
 */
internal object `ComposableSingletons$RemoteImageKt` {
    /**
     * ColorFilter.tint recolours the drawn image pixels with ui200, while the background modifier
     * fills the whole bounds with the theme background colour.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        EBRemoteImage(
            modifier = Modifier
                .background(
                    color = EBTheme.colors.background,
                ),
            imageUrl = "",
            contentDescriptionResId = R.string.event_image_content_description,
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(EBTheme.colors.ui200),
        )
    }

    /**
     * Order matters: size fixes a 96 by 96 dp box before clip, so the circle is cut from that box.
     * contentDescription and fallbackPainter are lambdas, so the string and colour are resolved
     * only when MarmaladeRemoteImage calls them.
     */
    internal val `lambda-2`: @Composable () -> Unit =
        {
            MarmaladeRemoteImage(
                modifier = Modifier
                    .size(size = 96.dp)
                    .clip(CircleShape),
                imageUrl = "http://whatever.com",
                contentDescription = { stringResource(id = R.string.event_image_content_description) },
                contentScale = ContentScale.FillWidth,
                fallbackPainter = {
                    ColorPainter(
                        color = MarmaladeTheme.semanticColors.core.foreground.base,
                    )
                },
            )
        }

    /**
     * This is identical to lambda-2 except for imageUrl, so the two previews compare the result
     * for the two URL values.
     */
    internal val `lambda-3`: @Composable () -> Unit =
        {
            MarmaladeRemoteImage(
                modifier = Modifier
                    .size(size = 96.dp)
                    .clip(CircleShape),
                imageUrl = "",
                contentDescription = { stringResource(id = R.string.event_image_content_description) },
                contentScale = ContentScale.FillWidth,
                fallbackPainter = {
                    ColorPainter(
                        color = MarmaladeTheme.semanticColors.core.foreground.base,
                    )
                },
            )
        }
}
