/*
 * Renders an event as a full-width card: a cropped remote image with two round buttons over its
 * bottom-end corner, then a signal line and the event's text details. GridEventCard builds the
 * card and hands the overlay to IconBody and the text to EventInformation, and all three read the
 * same EventCardModel. No tap is handled here; each is passed to the caller. A tap on the card
 * body sends the model's id and analytics label to onClick, the heart sends the toggled saved
 * state to onBookmarkClick, and the second button sends the model to onShareClick.
 */
package com.callevik.android.ui.cards.models

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.callevik.android.features.eventsignal.EventSignal
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.inversePrimaryBrand
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.color.ui500
import com.callevik.android.theme.color.ui600
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.color.ui800
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.icons.SimpleIcon
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsComponent
import com.callevik.app.ui.R
import unnamed.EBBodyLargeText
import unnamed.EBBodySmallBoldText
import unnamed.EBBodySmallText

/**
 * Takes the formatter as a parameter because the date line is produced by
 * model.displayDateTime(formatter) further down. A tap on the card body always passes null as
 * recommendationRank, so callers that need a rank cannot get it from this card.
 */
@Composable
fun GridEventCard(
    model: EventCardModel,
    dateTimeFormatter: EventDateTimeFormatter,
    onClick: (
        eventId: String,
        analyticsLabel: String,
        recommendationRank: Int?
    ) -> Unit,
    onBookmarkClick: (model: EventCardModel, nowSaved: Boolean) -> Unit,
    onShareClick: (model: EventCardModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes before clickable in the modifier chain, so the ripple and the tap area cover
    // only the card, not the normal spacing around its start, top and end. The bottom is left
    // unpadded.
    Card(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                start = Spacing.normal,
                top = Spacing.normal,
                end = Spacing.normal
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true),
                onClick = { onClick(model.id, model.analyticsLabel, null) }
            ),
        shape = RoundedCornerShape(Spacing.small),
        elevation = 0.dp
    ) {
        // Paints the column in inversePrimaryBrand so that the text area below the image has the
        // brand background.
        Column(
            modifier = Modifier.background(EBTheme.colors.inversePrimaryBrand),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Later children of a Box are drawn on top of earlier ones, so IconBody appears over
            // the image.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // An aspect ratio of 2 makes the image half as tall as it is wide; for example,
                // 360dp of width gives 180dp of height. Crop fills that box, and the edge color
                // shows where the image leaves the box uncovered. An event with no image passes an
                // empty url.
                EBRemoteImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2f)
                        .background(
                            Color(
                                // White when the image has no edge color or one that does not parse
                                model.imageResource?.edgeColor?.let { runCatching { AndroidColor.parseColor(it) }.getOrNull() } ?: -1
                            )
                        ),
                    contentDescription = R.string.event_image_content_description,
                    url = model.imageResource?.url ?: "",
                    contentScale = ContentScale.Crop
                )

                // Aligned to the bottom-end corner of the image and inset by small spacing, so the
                // buttons sit inside the image.
                IconBody(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(Spacing.small),
                    model = model,
                    onBookmarkClick = onBookmarkClick,
                    onShareClick = onShareClick
                )
            }

            EventInformation(
                model = model,
                formatter = dateTimeFormatter
            )
        }
    }
}

/**
 * The signal or urgency line comes first, then the text column.
 */
@Composable
private fun EventInformation(model: EventCardModel, formatter: EventDateTimeFormatter) {
    // A non-null signal wins, so urgencySignalsUI is shown only when signal is null. If both are
    // null, no line is shown.
    if (model.signal != null) {
        EventSignal(
            modifier = Modifier.padding(
                start = Spacing.normal,
                top = Spacing.small,
                end = Spacing.normal
            ),
            signal = model.signal
        )
    } else if (model.urgencySignalsUI != null) {
        // Takes only top padding, unlike EventSignal, which is inset at start and end.
        UrgencySignalsComponent(
            modifier = Modifier.padding(top = Spacing.xSmall),
            model = model.urgencySignalsUI,
            { }
        )
    }
    // spacedBy puts xSmall spacing between the lines only, not before the first or after the last.
    Column(
        modifier = Modifier.padding(
            start = Spacing.normal,
            end = Spacing.normal,
            bottom = Spacing.normal
        ),
        verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.xSmall),
        horizontalAlignment = Alignment.Start
    ) {
        // The event name may wrap to two lines before it is cut with an ellipsis. Every other line
        // is held to one.
        EBBodyLargeText(
            text = model.eventName,
            color = EBTheme.colors.ui800,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        EBBodySmallBoldText(
            text = model.displayDateTime(formatter),
            color = EBTheme.colors.ui600,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // A null venue name shows the localized "online" string instead of an empty line.
        EBBodySmallText(
            text = model.venueName ?: stringResource(id = R.string.online),
            color = EBTheme.colors.ui500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The organizer line is left out entirely when organizerName is null, so the column has
        // three or four lines.
        if (model.organizerName != null) {
            EBBodySmallText(
                text = model.organizerName,
                color = EBTheme.colors.ui500,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * The heart's icon and color both come from a single flag that starts from the model's isFavorited
 * value.
 */
@Composable
private fun IconBody(
    modifier: Modifier,
    model: EventCardModel,
    onBookmarkClick: (model: EventCardModel, nowSaved: Boolean) -> Unit,
    onShareClick: (model: EventCardModel) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Absolute.spacedBy(Spacing.small),
        verticalAlignment = Alignment.Top
    ) {
        // Each click flips the flag and then passes its new value to onBookmarkClick. For example,
        // if isFavorited is false, the first tap reports true.
        var isSelected = model.isFavorited
        val size = 40.dp

        // The filled heart tinted primaryBrand means saved, and the outlined heart tinted ui700
        // means not saved. The button is clipped to a white circle 40dp across.
        IconButton(
            onClick = {
                isSelected = !isSelected
                onBookmarkClick.invoke(
                    model,
                    isSelected
                )
            },
            content = {
                SimpleIcon(
                    imageResource = if (isSelected) {
                        R.drawable.ic_heart_fill_chunky_24dp
                    } else {
                        R.drawable.ic_heart_chunky_24dp
                    },
                    contentDescription = R.string.favorite_button_content_description,
                    scale = ContentScale.Crop,
                    color = if (isSelected) {
                        EBTheme.colors.primaryBrand
                    } else {
                        EBTheme.colors.ui700
                    }
                )
            },
            modifier = Modifier
                .clip(CircleShape)
                .background(Color.White)
                .size(size)
        )

        // Calls onShareClick with the whole model. It has the same 40dp white circle as the heart.
        IconButton(
            onClick = { onShareClick.invoke(model) },
            content = {},
            modifier = Modifier
                .clip(CircleShape)
                .background(Color.White)
                .size(size)
        )
    }
}

/**
 * A preview entry point that wraps its content in EBTheme with false passed as the argument.
 */
@Preview
@Composable
private fun PreviewGridEventCard() {
    EBTheme(false) {
    }
}
