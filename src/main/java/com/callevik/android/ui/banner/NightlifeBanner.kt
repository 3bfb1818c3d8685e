/*
 * Draws a full-width clickable banner from a NightlifeBannerState: a round remote image on the
 * left, a title of up to two lines in the middle and a round arrow button on the right. Every
 * color is a state string converted with toColorInt, and a tap anywhere on the banner passes the
 * state's call-to-action URL to onClick. ConstraintLayout places the three children by references
 * created together, so a child's constraints can point at a sibling declared after it, as the text
 * does with the button.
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

@Composable
fun NightlifeBanner(
    modifier: Modifier = Modifier,
    state: NightlifeBannerState,
    onClick: (String) -> Unit
) {
    val bannerImageSize = 72.dp
    val bannerImageBorderSize = 1.dp
    val bannerButtonSize = 32.dp

    // Because background comes after padding it fills only the inner area, so the Spacing.normal
    // border, drawn in the same color, covers the padded ring and the banner looks solid to its
    // edge; clickable before padding keeps that ring tappable too.
    ConstraintLayout(modifier = modifier
        .fillMaxWidth()
        .border(Spacing.normal, Color(state.backgroundColor.toColorInt()))
        .clickable { onClick(state.callToActionUrl) }
        .padding(Spacing.normal)
        .background(Color(state.backgroundColor.toColorInt()))
    ) {
        val (bannerImage, bannerButton, bannerText) = createRefs()
        createVerticalChain(
            bannerText,
            chainStyle = ChainStyle.Packed
        )

        // The image, text and button start from a fresh Modifier, so the caller's modifier applies
        // only to the banner container.
        EBRemoteImage(
            modifier = Modifier
                .size(bannerImageSize)
                .background(Color(state.backgroundColor.toColorInt()))
                .border(
                    border = BorderStroke(
                        bannerImageBorderSize,
                        Color(state.buttonBackgroundColor.toColorInt())
                    ),
                    shape = CircleShape
                )
                .clip(CircleShape)
                .constrainAs(bannerImage) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            imageUrl = state.imageUrl,
            contentDescription = R.string.event_image_content_description,
            placeHolderImage = R.drawable.circle_outline
        )

        EBBodyMediumBoldText(
            text = state.title,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(bannerText) {
                    // fillToConstraints sets the text width to the gap between the image's end and
                    // the button's start, so long titles wrap before the button and end in an
                    // ellipsis past two lines.
                    end.linkTo(bannerButton.start)
                    start.linkTo(bannerImage.end)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    start = Spacing.normal,
                    end = Spacing.normal,
                    bottom = Spacing.small
                ),
            color = Color(state.titleColor.toColorInt()),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // The Box clips to a circle before drawing its background, so the button fill is round and
        // the icon sits at its center.
        Box(
            modifier = Modifier
                .size(bannerButtonSize)
                .constrainAs(bannerButton) {
                    // Linking both top and bottom to the parent centers the 32 dp button
                    // vertically in the banner.
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
                .clip(CircleShape)
                .background(Color(state.buttonBackgroundColor.toColorInt())),
            contentAlignment = Alignment.Center
        ) {
            // The arrow takes buttonTextColor, while the circle behind it uses
            // buttonBackgroundColor.
            SimpleIcon(
                iconId = R.drawable.ic_seasonal_banner_arrow_right,
                colorTint = Color(state.buttonTextColor.toColorInt())
            )
        }
    }
}
