/*
 * Draws a circular performer avatar whose size depends on role: 48dp for SUPPORTER and 72dp for
 * every other role. When the image list has at least one entry, the first entry's thumbnail URL is
 * loaded, cropped into the circle over a transparent background. Otherwise the circle is filled
 * with the base foreground colour and the name's initials, from toCapitalLetters, are drawn in the
 * base background colour, with a smaller text style for supporters.
 */
package com.callevik.android.features.artist.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.artist.ui.utils.toCapitalLetters
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.typography.MarmaladeTitleMediumBold
import com.callevik.android.marmalade.typography.MarmaladeTitleSmall
import com.callevik.android.ui.image.MarmaladeRemoteImage

@Suppress("ComplexCondition")
@Composable
fun LineupRemoteImage(
    modifier: Modifier = Modifier,
    images: List<PerformerUi.Image>?,
    name: String,
    role: PerformerUi.Role,
) {
    // The background must follow the same null-or-empty test as the content branch below:
    // transparent behind a loaded image, foreground-coloured behind the initials so the
    // background-coloured text contrasts with it.
    Box(
        modifier = modifier
            .size(if (role == PerformerUi.Role.SUPPORTER) 48.dp else 72.dp)
            .clip(CircleShape)
            .background(
                if (images.isNullOrEmpty().not()) Color.Transparent else MarmaladeTheme.semanticColors.core.foreground.base
            ),
        contentAlignment = Alignment.Center
    ) {
        // Null and empty are treated alike, e.g. images = null or emptyList() both fall through to
        // the initials.
        if (images.isNullOrEmpty().not()) {
            // first() cannot throw here because this branch only runs for a non-empty list; any
            // further images are ignored. The placeholder paints the same foreground colour as the
            // no-image circle while the thumbnail loads.
            MarmaladeRemoteImage(
                Modifier
                    .matchParentSize()
                    .clip(CircleShape),
                images?.first()?.thumbnailUrl,
                contentDescription = { name },
                contentScale = ContentScale.Crop,
                placeholder = { ColorPainter(MarmaladeTheme.semanticColors.core.foreground.base) },
            )
        } else {
            // Without an image, show the performer's initials instead
            if (role == PerformerUi.Role.SUPPORTER) {
                // The smaller title style pairs with the 48dp supporter circle; other roles get
                // the larger bold style in the 72dp circle.
                MarmaladeTitleSmall(
                    text = name.toCapitalLetters(),
                    color = MarmaladeTheme.semanticColors.core.background.base
                )
            } else {
                MarmaladeTitleMediumBold(
                    text = name.toCapitalLetters(),
                    color = MarmaladeTheme.semanticColors.core.background.base
                )
            }

        }
    }
}
