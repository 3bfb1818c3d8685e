/*
 * Draws a full-width, tappable banner from a SeasonalBannerState: a circular remote image at the
 * start, a title over a subtitle in the middle, and a round arrow button at the end. Every color
 * comes from a state field converted with toColorInt and wrapped in Color. ConstraintLayout places
 * the three parts, and one click handler on the whole banner hands callToActionUrl to onClick.
 */
package com.callevik.android.ui.banner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.callevik.android.theme.color.toColorInt
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.icons.SimpleIcon
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.app.ui.R

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText

@Composable
fun SeasonalBanner(
    modifier: Modifier = Modifier,
    state: SeasonalBannerState,
    onClick: (String) -> Unit
) {
    val imageSize = 72.dp
    val imageBorderSize = 1.dp
    val buttonSize = 32.dp

    // The border is as wide as the padding and uses the same color as the inner background, so the
    // ring left by the padding is painted too and the banner looks like one solid block. Because
    // clickable comes before padding, taps on that outer ring also count.
    val bannerModifier = modifier
        .fillMaxWidth()
        .border(
            width = Spacing.normal,
            color = Color(state.backgroundColor.toColorInt())
        )
        .clickable {
            // The arrow button has no click handler of its own, so a tap anywhere, button
            // included, reaches onClick here with the same URL.
            onClick.invoke(state.callToActionUrl)
        }
        .padding(Spacing.normal)
        .background(Color(state.backgroundColor.toColorInt()))

    ConstraintLayout(
        modifier = bannerModifier
    ) {
        val (bannerImage, bannerSubtitle, bannerButton, bannerTitle) = createRefs()
        // A packed chain keeps title and subtitle touching as one group, centered vertically
        // between the parent's top and bottom. A one-line title and subtitle therefore sit in the
        // middle of the 72dp image height, not at the top.
        createVerticalChain(bannerTitle, bannerSubtitle, chainStyle = ChainStyle.Packed)

        // These child modifiers are built on a fresh Modifier, so the caller's modifier applies
        // only to the banner itself.
        val imageModifier = Modifier
            .size(imageSize)
            .background(Color(state.backgroundColor.toColorInt()))
            .border(BorderStroke(imageBorderSize, Color(state.buttonBackgroundColor.toColorInt())), CircleShape)
            .clip(CircleShape)
            .constrainAs(bannerImage) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }

        // When the image cannot be loaded, the circle outline drawable is shown instead, so the
        // space next to the text stays the same.
        EBRemoteImage(
            modifier = imageModifier,
            imageUrl = state.imageUrl,
            contentDescription = R.string.event_image_content_description,
            errorImage = R.drawable.circle_outline
        )

        val titleModifier = Modifier
            .fillMaxWidth()
            .constrainAs(bannerTitle) {
                bottom.linkTo(bannerSubtitle.top)
                start.linkTo(bannerImage.end)
                end.linkTo(bannerButton.start)
                top.linkTo(parent.top)
                // fillToConstraints makes the text as wide as the gap between the image's end and
                // the button's start, and the padding then insets it. Long titles wrap to two
                // lines and then end in an ellipsis instead of pushing into the button.
                width = Dimension.fillToConstraints
            }
            .padding(
                start = Spacing.normal,
                end = Spacing.normal,
                bottom = Spacing.small
            )

        EBBodyMediumBoldText(
            text = state.title,
            color = Color(state.titleColor.toColorInt()),
            modifier = titleModifier,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        val subtitleModifier = Modifier
            .fillMaxWidth()
            .constrainAs(bannerSubtitle) {
                bottom.linkTo(parent.bottom)
                start.linkTo(bannerImage.end)
                end.linkTo(bannerButton.start)
                top.linkTo(bannerTitle.bottom)
                width = Dimension.fillToConstraints
            }
            .padding(
                start = Spacing.normal,
                end = Spacing.normal
            )

        EBBodySmallText(
            text = state.subtitle,
            color = Color(state.subtitleColor.toColorInt()),
            modifier = subtitleModifier,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        val buttonModifier = Modifier
            .size(buttonSize)
            .constrainAs(bannerButton) {
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            }
            .clip(CircleShape)
            .background(Color(state.buttonBackgroundColor.toColorInt()))

        Box(
            modifier = buttonModifier,
            contentAlignment = Alignment.Center
        ) {
            // The arrow takes buttonTextColor as its tint, so it contrasts with
            // buttonBackgroundColor, not with the banner.
            SimpleIcon(
                iconId = R.drawable.ic_seasonal_banner_arrow_right,
                colorTint = Color(state.buttonTextColor.toColorInt())
            )
        }
    }
}
