/*
 * Draws one social media link as a pill-shaped, outlined, clickable label. Its text is the link
 * type with the first character upper-cased, so "instagram" shows as "Instagram".
 */
package com.callevik.android.features.artist.ui.detail

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodySmall

/**
 * One of the performer's social media links, shown by its type ("instagram", "website"...); a tap
 * hands its URL to [onClick].
 */
@Composable
fun SocialMediaLinkItem(
    socialMediaLink: PerformerUi.SocialMediaLink,
    onClick: (String) -> Unit,
) {
    // Rounding the corners by 50 percent makes both ends fully round.
    val shape = RoundedCornerShape(50)
    // Clip comes before clickable, so the touch ripple stays inside the pill. Padding comes last,
    // so the space sits inside both the border and the tap area.
    MarmaladeBodySmall(
        text = socialMediaLink.linkType.replaceFirstChar { it.uppercase() },
        color = MarmaladeTheme.semanticColors.core.foreground.base,
        modifier = Modifier
            .clip(shape)
            .border(1.dp, MarmaladeTheme.semanticColors.core.foreground.base, shape)
            .clickable { onClick(socialMediaLink.url) }
            .padding(horizontal = MarmaladeSpacing.small, vertical = MarmaladeSpacing.xSmall),
    )
}
