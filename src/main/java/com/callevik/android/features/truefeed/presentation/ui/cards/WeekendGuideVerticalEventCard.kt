/*
 * Renders one fixed-size, clickable event card with a remote image on top and the event's text
 * details below, all read from an EventCardModel. WeekendGuideVerticalEventCard builds the outer
 * card and image, then hands the model and formatter to EventInformation, which in turn calls
 * FollowerCount only when the model allows it. No state is shared beyond the remembered
 * interaction source, and clicks go back to the caller as the event id plus its analytics label.
 */
package com.callevik.android.features.truefeed.presentation.ui.cards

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
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.callevik.android.ui.image.edgeColorInt
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.app.ui.R

import unnamed.EBBodyLargeText
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallBoldText
import unnamed.EBBodySmallText

/**
 *  Card view for TrueFeed Weekend Guide vertical event card [EventCardModel]. Height is 360.dp,
 *  width is 246.dp.
 *
 *  @param model [EventCardModel]
 */
@Suppress("LongMethod")
@Composable
fun WeekendGuideVerticalEventCard(
    model: EventCardModel,
    eventDateTimeFormatter: EventDateTimeFormatter,
    onClick: (eventId: String, analyticsLabel: String?) -> Unit
) {
    // The interaction source is remembered so the same instance survives recompositions and keeps
    // driving the ripple for this card.
    val interactionSource = remember { MutableInteractionSource() }
    // The click area is the whole 360 by 246 dp card, and the bounded ripple stays within its
    // bounds; the callback receives model.id and the analytics label, which may be null.
    Card(
        modifier = Modifier
            .height(360.dp)
            .width(246.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true
                ),
                onClick = {
                    onClick(model.id, model.analyticsLabel)
                }
            ),
        shape = RoundedCornerShape(Spacing.small)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null imageResource or a null url both collapse to an empty string here, so
            // EBRemoteImage always receives a non-null value.
            val url = model.imageResource?.url.orEmpty()
            // The image takes a fixed 179 dp of the card's height, and FillBounds stretches it to
            // fill that box without keeping its aspect ratio; the edge-derived background colour
            // sits behind it.
            EBRemoteImage(
                modifier = Modifier
                    .height(179.dp)
                    .background(color = Color(model.imageResource.edgeColorInt)),
                imageUrl = url,
                contentDescription = R.string.event_image_content_description,
                contentScale = ContentScale.FillBounds
            )
            // The text section fills the space left under the image.
            EventInformation(model, eventDateTimeFormatter)
        }
    }
}

@Composable
private fun EventInformation(model: EventCardModel, eventDateTimeFormatter: EventDateTimeFormatter) {
    Column(
        modifier = Modifier.padding(Spacing.normal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Long event names are cut to two lines and end with an ellipsis.
        EBBodyLargeText(
            model.eventName,
            color = EBTheme.colors.ui800,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // The date and time string is built by the model itself using the injected formatter, and
        // it is drawn in the favorite colour.
        EBBodyMediumBoldText(
            text = model.displayDateTime(eventDateTimeFormatter),
            color = EBTheme.colors.favorite
        )

        // When the model has no address or venue label, this row is left out entirely and no top
        // spacing is added.
        model.displayAddressAndVenue?.let { locationLabel ->
            EBBodySmallText(
                locationLabel,
                modifier = Modifier.padding(top = Spacing.small),
                color = EBTheme.colors.ui800,
                overflow = TextOverflow.Ellipsis
            )
        }

        // The follower row needs both the flag to be true and a non-null count; either missing
        // hides it.
        if (model.shouldShowCreatorFollowerCount) {
            model.creatorFollowerCount?.let { count ->
                FollowerCount(count.toInt(), Modifier.padding(top = Spacing.small))
            }
        }
    }
}

@Composable
private fun FollowerCount(followerCount: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon is a square of Spacing.normal on each side, tinted ui700 to match the count
        // text beside it.
        SimpleIcon(
            modifier = Modifier.width(Spacing.normal).height(Spacing.normal),
            iconId = R.drawable.ic_user_chunky_24dp,
            accessibilityDescription = R.string.follower_icon_content_description,
            colorTint = EBTheme.colors.ui700
        )
        // The count is passed as the format argument of the string resource, so a value such as
        // 1200 is placed into that resource's text.
        EBBodySmallBoldText(
            text = stringResource(R.string.number_of_creator_followers, followerCount),
            color = EBTheme.colors.ui700,
            overflow = TextOverflow.Ellipsis
        )
    }
}
