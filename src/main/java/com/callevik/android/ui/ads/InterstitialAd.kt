/*
 * Builds a full-screen Compose interstitial that promotes one event from an InterstitialInfo.
 * InterstitialAdScreen stacks a hero image, the organizer, event and price text, and two action
 * buttons in a scrolling column, then lays a close icon over the top-right corner. The private
 * composables only lay out the values they are given. Every user action goes back out through
 * callbacks, and onClick and onShown receive the event's eventId. Learn more calls onClick, while
 * both Not now and the cross call onClose, so the caller decides what happens next.
 */
package com.callevik.android.ui.ads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonPrimary
import com.callevik.android.theme.button.EBButtonSecondary
import com.callevik.android.theme.color.ui1000
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.icons.EBCrossIcon
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.android.ui.utilities.onShown
import com.callevik.app.ui.R

import unnamed.EBBodyLargeText
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText
import unnamed.EBHeadingXLargeTextAutoScale

@Composable
fun InterstitialAdScreen(
    interstitialInfo: InterstitialInfo,
    modifier: Modifier = Modifier,
    onShown: (eventId: String) -> Unit = {},
    onClick: (eventId: String) -> Unit = {},
    onClose: () -> Unit = {}
) {
    // The onShown modifier sits on the outer Surface, so the impression callback is tied to the
    // whole screen and always reports interstitialInfo.eventId.
    Surface(
        modifier = modifier.onShown { onShown(interstitialInfo.eventId) }
    ) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // SpaceBetween together with the content's weight(1f) pushes the hero image to the top
            // and the buttons to the bottom. The text block takes the height in between.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // Hero Image
                InterstitialHeroImage(
                    backgroundColor = Color(interstitialInfo.imageResourceEdgeColorInt),
                    url = interstitialInfo.imageResource?.url ?: ""
                )

                // Interstitial Content
                InterstitialContent(info = interstitialInfo, Modifier.weight(1f))

                // Action Buttons
                InterstitialActions(
                    learnMoreClick = { onClick(interstitialInfo.eventId) },
                    notNowClick = onClose,
                )
            }

            // The icon is declared after the Column inside the same Box, so it is drawn on top of
            // the hero image. The padding comes before background and size, so the white circle is
            // exactly 40dp and sits inset from the corner rather than filling the padded area.
            EBCrossIcon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        horizontal = Spacing.intermediate,
                        vertical = Spacing.normalLarge
                    )
                    .background(color = Color.White, CircleShape)
                    .size(closeIconSize),
                onClick = { onClose() }
            )
        }
    }
}

@Composable
private fun InterstitialHeroImage(
    backgroundColor: Color,
    url: String,
    modifier: Modifier = Modifier
) {
    // When the image fails or no URL is given, the 204dp area still shows backgroundColor. That
    // colour comes from the image's edge colour, so the frame blends with a cropped picture.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        EBRemoteImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight)
                .background(backgroundColor),
            imageUrl = url,
            contentDescription = R.string.event_image_content_description,
            contentScale = ContentScale.Crop
        )

        // Modifier order matters here. The outer Spacing.normal padding offsets the tag from the
        // image corner. The translucent white rect is drawn only over the inner 6dp by 4dp padded
        // area, so the backdrop hugs the tag.
        SmallBoldPromotedTag(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(Spacing.normal)
                .drawBehind {
                    drawRect(
                        Color.White,
                        alpha = 0.8f
                    )
                }
                .padding(horizontal = 6.dp, vertical = 4.dp),
            promotedIconTint = EBTheme.colors.ui1000,
        )
    }
}

@Composable
private fun EventDetails(
    date: String,
    name: String,
    venue: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Date, name and venue are centred. The name uses the auto-scaling heading so that long
        // event names fit.
        EBBodyLargeText(
            text = date,
            textAlign = TextAlign.Center
        )

        EBHeadingXLargeTextAutoScale(
            text = name,
            textAlign = TextAlign.Center
        )
        EBBodyLargeText(
            text = venue,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun EventPrice(
    price: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The price string is put into the localized from_price_template through String.format, so
        // the template decides where the price appears. This composable is only reached when
        // startingPrice is non-null.
        EBBodyMediumBoldText(
            text = String.format(stringResource(R.string.from_price_template), price),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun InterstitialActions(
    learnMoreClick: () -> Unit,
    notNowClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both buttons fill the width and are spaced by Spacing.normal. The horizontal and vertical
    // padding match InterstitialContent, so the edges line up.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Spacing.normal, Spacing.large),
        verticalArrangement = Arrangement.spacedBy(Spacing.normal),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EBButtonPrimary(
            text = stringResource(R.string.learn_more_button),
            onClick = learnMoreClick,
            modifier = Modifier.fillMaxWidth()
        )
        EBButtonSecondary(
            text = stringResource(R.string.not_now_button),
            onClick = notNowClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun InterstitialContent(
    info: InterstitialInfo,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Spacing.normal, Spacing.large),
        verticalArrangement = Arrangement.spacedBy(Spacing.xLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Children appear in this fixed order, separated by Spacing.xLarge. When startingPrice is
        // null the price row is left out entirely, rather than leaving an empty slot.
        OrganizerDetails(name = info.organizerName, followers = info.organizerFollowers)
        EventDetails(date = info.date, name = info.name, venue = info.venue)
        info.startingPrice?.let { EventPrice(price = it) }
    }
}

@Composable
private fun OrganizerDetails(
    name: String,
    followers: Int?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EBBodyMediumBoldText(
            text = name,
            textAlign = TextAlign.Center
        )
        // The followers count goes straight into the localized organizer_number_of_followers
        // template.
        EBBodySmallText(
            text = String.format(stringResource(R.string.organizer_number_of_followers), followers),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Fixed sizes: the close button's circle is 40dp across, and the hero image is 204dp tall at full
 * width.
 */
private val closeIconSize = 40.dp
private val imageHeight = 204.dp
