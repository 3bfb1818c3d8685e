/*
 * Draws the order confirmation card: a rounded, shadowed column holding a circular remote image, a
 * centered title built from the order value and a centered subtitle, each child handing the same
 * state to the loading modifier. A private round icon button helper and a themed preview of the
 * card using the preview state sit alongside it.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.callevik.android.features.orderconfirmation.R
import com.callevik.android.language.core.ExcludeFromJacocoGeneratedReport
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeRadii
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeTitleMediumBold
import com.callevik.android.ui.loading
import com.callevik.android.ui.image.MarmaladeRemoteImage

@Composable
internal fun OrderConfirmationBanner(
    modifier: Modifier = Modifier,
    state: OrderConfirmationBannerState,
) {
    // One shape is shared by shadow, background and clip, so all three follow the same rounded
    // corners.
    val shape = RoundedCornerShape(MarmaladeRadii.medium)
    // Shadow and background come before padding, so they cover the whole card while padding only
    // insets the content. The 280dp minHeight keeps the card at least that tall but lets it grow.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 280.dp)
            .shadow(elevation = 12.dp, shape = shape)
            .background(MarmaladeTheme.semanticColors.core.background.raised, shape)
            .clip(shape)
            .padding(
                horizontal = MarmaladeSpacing.medium,
                vertical = MarmaladeSpacing.large,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The loading modifier gets CircleShape to match the clip. FillHeight scales the image to
        // the 126dp height, and any width beyond that is cut by the circle clip.
        MarmaladeRemoteImage(
            modifier = Modifier
                .size(126.dp)
                .clip(CircleShape)
                .loading(state = state, shape = CircleShape),
            image = state.image,
            contentDescription = state.description,
            contentScale = ContentScale.FillHeight,
        )
        // The title string's format argument is filled with state.order.
        MarmaladeTitleMediumBold(
            modifier = Modifier
                .padding(top = MarmaladeSpacing.small)
                .loading(state = state),
            text = stringResource(
                id = R.string.order_confirmation_complete_banner_title,
                state.order,
            ),
            textAlign = TextAlign.Center,
        )
        MarmaladeBodyMedium(
            modifier = Modifier.loading(state = state),
            text = stringResource(id = R.string.order_confirmation_complete_banner_subtitle),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun BannerButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    description: String,
    onClick: () -> Unit,
) {
    // A 40dp circle: the background is painted before the clip, and the padding after them insets
    // the icon by xSmall inside the circle.
    IconButton(
        modifier = modifier
            .size(40.dp)
            .background(
                color = MarmaladeTheme.semanticColors.core.foreground.base,
                shape = CircleShape,
            )
            .clip(CircleShape)
            .padding(MarmaladeSpacing.xSmall),
        onClick = onClick,
    ) {
        Icon(
            painter = icon,
            contentDescription = description,
            tint = MarmaladeTheme.semanticColors.core.action.content,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun OrderCompleteBannerPreview() {
    MarmaladeTheme {
        // The banner reads MarmaladeTheme.semanticColors, so the preview wraps it in
        // MarmaladeTheme.
        OrderConfirmationBanner(state = OrderConfirmationBannerState.Preview)
    }
}
