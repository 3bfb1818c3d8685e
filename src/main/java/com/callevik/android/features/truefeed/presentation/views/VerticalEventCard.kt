/*
 * Renders a fixed-size, clickable event card with a remote image on top and a text block below
 * holding the event name, formatted date and time, an optional address-and-venue line and an
 * optional follower count. VerticalEventCard builds the card and image, then passes the model and
 * formatter to EventInformation, which calls FollowerCount only when the model allows it and a
 * count is present. A tap anywhere on the card reports the model's id and analytics label through
 * onClick, and the only remembered state is the interaction source.
 */
package com.callevik.android.features.truefeed.presentation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.favorite
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.color.ui800
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.icons.SimpleIcon
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.android.ui.time.EventDateTimeFormatter
import unnamed.EBBodyLargeText
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallBoldText
import unnamed.EBBodySmallText
import com.callevik.app.ui.R

@Composable
fun VerticalEventCard(
    model: EventCardModel,
    eventDateTimeFormatter: EventDateTimeFormatter,
    onClick: (eventId: String, analyticsData: String) -> Unit,
) {

    // Remembered so the same instance survives recomposition and the ripple stays tied to one
    // source across redraws.
    val interactionSource = remember { MutableInteractionSource() }

    // The card is fixed at 360 by 246 dp whatever the content, and clickable follows the size
    // modifiers, so the whole card is the touch target and the bounded ripple is drawn within its
    // bounds.
    Card(
        modifier = Modifier
            .height(360.dp)
            .width(246.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(
                    bounded = true
                ),
                onClick = {
                    onClick(model.id, model.analyticsLabel)
                }
            ),
        shape = RoundedCornerShape(Spacing.small),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Image edge color fills the background, white when the image has none
            val eventImageBackgroundColor =
                model.imageResource?.edgeColor?.let {
                    // parseColor throws IllegalArgumentException on a string it cannot parse, such
                    // as an empty one, so a malformed edge color falls back to white as well.
                    runCatching { android.graphics.Color.parseColor(it) }.getOrNull()
                } ?: android.graphics.Color.WHITE

            // FillBounds scales the image to fill its bounds without keeping its aspect ratio, and
            // the edge color worked out above is painted behind it.
            EBRemoteImage(
                modifier = Modifier
                    .height(179.dp)
                    .background(androidx.compose.ui.graphics.Color(eventImageBackgroundColor)),
                url = model.imageResource?.url ?: "",
                contentDescription = R.string.event_image_content_description,
                contentScale = ContentScale.FillBounds
            )
            // The text block takes the space below the 179 dp image, so it gets about 181 dp of
            // the card's 360 dp height.
            EventInformation(model, eventDateTimeFormatter)
        }
    }

}

/**
 * Lays out the card's text column with normal padding on every side, showing each line in the
 * order it appears in the model's display fields.
 */
@Composable
private fun EventInformation(
    model: EventCardModel,
    eventDateTimeFormatter: EventDateTimeFormatter,
) {

    Column(
        modifier = Modifier
            .padding(Spacing.normal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Long names are capped at two lines and end with an ellipsis.
        EBBodyLargeText(
            text = model.eventName,
            color = EBTheme.colors.ui800,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // The text comes from the model's displayDateTime using the formatter injected into
        // VerticalEventCard, so the formatter passed in decides the shown format.
        EBBodyMediumBoldText(
            text = model.displayDateTime(eventDateTimeFormatter),
            color = EBTheme.colors.favorite
        )

        // Read once into a local so that, after the null check, the value can be passed as
        // non-null text.
        val displayAddressAndVenue = model.displayAddressAndVenue
        if (displayAddressAndVenue != null) {
            EBBodySmallText(
                text = displayAddressAndVenue,
                modifier = Modifier.padding(top = Spacing.small),
                color = EBTheme.colors.ui800,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // Both conditions must hold: with the flag true but a null count nothing is shown, while a
        // count of zero is still shown.
        if (model.shouldShowCreatorFollowerCount) {
            model.creatorFollowerCount?.let { followerCount ->
                FollowerCount(
                    followerCount = followerCount, modifier = Modifier
                        .padding(top = Spacing.small)
                )
            }
        }
    }
}

/**
 * The caller's modifier goes on the row, so the top padding set by EventInformation spaces the
 * icon and text together.
 */
@Composable
private fun FollowerCount(followerCount: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val iconColor = EBTheme.colors.ui700
        SimpleIcon(
            modifier = Modifier
                .width(Spacing.normal)
                .height(Spacing.normal),
            drawable = R.drawable.ic_user_chunky_24dp,
            contentDescription = R.string.follower_icon_content_description,
            tint = iconColor
        )
        // The count is passed as a format argument to the string resource, so the wording around
        // the number comes from resources.
        EBBodySmallBoldText(
            text = stringResource(R.string.number_of_creator_followers, followerCount),
            color = EBTheme.colors.ui700,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
