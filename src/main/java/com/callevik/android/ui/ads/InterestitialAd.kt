/*
 * Renders a full-screen interstitial that promotes one event: a hero image carrying a promoted
 * tag, the organizer, event and price details, then two full-width action buttons.
 * InterstitialAdScreen takes a single InterstitialInfo and splits its fields among private
 * composables that only lay things out and hold no state of their own. The outer Column places
 * these three blocks from top to bottom, and each child composable reads only the values it is
 * passed.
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
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.callevik.android.features.eventsignal.EventSignal
import com.callevik.android.features.eventsignal.models.EventSignalUiModel
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonPrimary
import com.callevik.android.theme.button.EBButtonSecondary
import com.callevik.android.theme.color.ui1000
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.app.ui.R
import com.callevik.platform.models.domain.ImageResource
import unnamed.EBBodyLargeText
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText
import unnamed.EBHeadingXLargeText

/**
 * Fixed height of the hero area. The image spans the full width and is cropped to this height, so
 * every interstitial keeps the same header size whatever the picture's shape.
 */
private val imageHeight = 204.dp

@Composable
fun InterstitialAdScreen(
    interstitialInfo: InterstitialInfo,
    modifier: Modifier = Modifier
) {
    Surface(modifier = modifier) {
        // SpaceBetween with three children keeps the hero image at the top and the buttons at the
        // bottom. The details block sits centred in the space left over, and no scrolling is
        // added.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Inside this block imageResource and the other fields resolve on interstitialInfo,
            // and `this` below is that same object, passed on whole.
            with(interstitialInfo) {
                // A null edge colour falls back to white. parseColor accepts "#RRGGBB",
                // "#AARRGGBB" or a named colour; anything else falls back to white too. The colour
                // fills the image area behind the picture, so it shows while the image loads.
                InterstitialHeroImage(
                    backgroundColor = imageResource.edgeColor?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
                        ?: Color.White,
                    url = imageResource.url,
                )
                InterstitialContent(
                    interstitialInfo = this,
                )
            }
            // The buttons sit outside the with block because they use none of the event's fields.
            InterstitialActions(
                learnMoreClick = {},
                notNowClick = {},
            )
        }
    }
}

@Composable
private fun InterstitialContent(
    interstitialInfo: InterstitialInfo,
    modifier: Modifier = Modifier
) {
    // The three detail groups share one horizontal inset and are kept an xLarge gap apart, each
    // centred horizontally.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.normal, vertical = Spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Spacing.xLarge)
    ) {
        OrganizerDetails(name = interstitialInfo.organizerName, followers = interstitialInfo.organizerFollowers)
        EventDetails(date = interstitialInfo.date, name = interstitialInfo.name, venue = interstitialInfo.venue)
        EventPrice(model = interstitialInfo.eventSignal, price = interstitialInfo.startingPrice)
    }
}

@Composable
private fun InterstitialActions(
    learnMoreClick: () -> Unit,
    notNowClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both buttons fill the padded width, so they line up with the details above, with a normal
    // gap between them.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = Spacing.normal, vertical = Spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Spacing.normal)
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
private fun InterstitialHeroImage(backgroundColor: Color, url: String, modifier: Modifier = Modifier) {
    // The Box draws the tag over the image. TopStart is only the default, which the tag replaces
    // with its own BottomStart alignment.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        EBRemoteImage(
            modifier = Modifier.fillMaxWidth().height(imageHeight).background(backgroundColor),
            url = url,
            contentDescription = R.string.event_image_content_description,
            contentScale = ContentScale.Crop,
        )
        // The modifier order matters. The outer padding keeps the tag away from the image edges,
        // drawBehind paints only inside that inset, and the inner padding gives the text room
        // within the painted panel. If the first padding came after drawBehind, the panel would
        // also cover the margin.
        PromotedTag(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(Spacing.normal)
                .drawBehind {
                    // At 0.8 alpha the white panel lets a little of the image show through, while
                    // the ui1000 text stays readable on any picture.
                    drawRect(Color.White, alpha = 0.8f)
                }
                .padding(horizontal = 6.dp, vertical = 4.dp),
            textColor = EBTheme.colors.ui1000
        )
    }
}

@Composable
private fun OrganizerDetails(
    name: String,
    followers: Int?,
    modifier: Modifier = Modifier
) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        EBBodyMediumBoldText(text = name, textAlign = TextAlign.Center)
        // The count and the localized suffix are joined with a space, so 5657 followers shows as
        // "5657" followed by the organizer_followers string.
        EBBodySmallText(text = "$followers ${stringResource(id = R.string.organizer_followers)}", textAlign = TextAlign.Center)
    }
}

@Composable
private fun EventDetails(
    date: String,
    name: String,
    venue: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The date and venue share one body style, and the event name between them uses the larger
        // heading style.
        EBBodyLargeText(text = date, textAlign = TextAlign.Center)
        EBHeadingXLargeText(text = name, textAlign = TextAlign.Center)
        EBBodyLargeText(text = venue, textAlign = TextAlign.Center)
    }
}

@Composable
private fun EventPrice(
    model: EventSignalUiModel,
    price: Float,
    modifier: Modifier = Modifier
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The signal badge is drawn from the model as given, directly above the price line.
        EventSignal(model = model)
        // The Float is written by the string template as is, so a startingPrice of 2.3f shows as
        // "From 2.3".
        EBBodyMediumBoldText(text = "From $price", textAlign = TextAlign.Center)
    }
}

@Preview
@Composable
private fun InterstitialScreen_Preview() {
    // The preview fills every field with fixed sample values, and the signal uses a Standard model
    // built from a string resource.
    InterstitialAdScreen(
        InterstitialInfo(
            eventId = "123",
            ImageResource("1234", ""),
            organizerName = "Boston Craft Beer",
            organizerFollowers = 5657,
            date = "Friday, May 26  at 10PM",
            name = "Holiday Brews on the Bay",
            venue = "Boston Harbor",
            startingPrice = 2.3f,
            eventSignal = EventSignalUiModel.Standard(R.string.event_signal_cancelled)
        )
    )
}
