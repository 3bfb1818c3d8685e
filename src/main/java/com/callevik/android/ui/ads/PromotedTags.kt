/*
 * Renders the "Promoted" marker of an advertised event in two sizes: a badge icon beside a small
 * bold label, or the label alone in caption bold text. Both read the same label string, so the
 * wording matches wherever either appears. Their default colours are theme colours read while
 * composing, so they follow the light or dark palette.
 */
package com.callevik.android.ui.ads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.bodyText
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.dimension.Spacing
import com.callevik.app.ui.R
import unnamed.EBBodySmallBoldText
import unnamed.EBCaptionBoldText

/**
 * The "Promoted" tag of an advertised event: the promoted badge and the label, in small bold text.
 */
@Composable
fun SmallBoldPromotedTag(
    modifier: Modifier = Modifier,
    promotedIconTint: Color = EBTheme.colors.ui700,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.xSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon's content description is a separate string from the visible label, and its size
        // comes from the spacing scale (Spacing.normal) rather than a dedicated icon size.
        Icon(
            painter = painterResource(id = R.drawable.ic_promoted_badge),
            contentDescription = stringResource(id = R.string.promoted_event_accessibility),
            modifier = Modifier.size(Spacing.normal),
            tint = promotedIconTint,
        )
        // The label reuses promotedIconTint, so that one parameter colours both badge and text.
        EBBodySmallBoldText(
            text = stringResource(id = R.string.promoted_event_label),
            color = promotedIconTint,
        )
    }
}

/**
 * The "Promoted" label of an advertised event in caption bold text.
 */
@Composable
fun CaptionBoldPromotedTag(
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.bodyText,
) {
    // Unlike the small tag there is no icon here, and the colour parameter goes straight to the
    // text.
    EBCaptionBoldText(
        text = stringResource(id = R.string.promoted_event_label),
        modifier = modifier,
        color = color,
    )
}
