/*
 * Renders one event as a tappable grid card: a cropped 2:1 image with favorite and share buttons
 * laid over its bottom-end corner, and a text block below it. GridEventCard builds the Card and
 * the image, then hands the same EventCardModel to IconBody for the buttons and to
 * EventInformation for the text. User actions leave only through the three callbacks. Across
 * recompositions the card keeps only the remembered interaction source.
 */
package com.callevik.android.ui.cards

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
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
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
import com.callevik.android.ui.ads.SmallBoldPromotedTag
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.icons.SimpleIcon
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.android.ui.image.edgeColorInt
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.android.ui.urgencySignals.UrgencySignalsComponent
import com.callevik.app.ui.R

import unnamed.EBBodyLargeText
import unnamed.EBBodySmallBoldText
import unnamed.EBBodySmallText

/**
 * Entry point for the card; the click, bookmark and share lambdas are invoked with values taken
 * from model, and dateTimeFormatter is used only to build the date line.
 */
@Composable
@Suppress("LongMethod")
fun GridEventCard(
    model: EventCardModel,
    dateTimeFormatter: EventDateTimeFormatter,
    onClick: (eventId: String, eventTitle: String, collectionId: Int?) -> Unit,
    onBookmarkClick: (EventCardModel, isBookmarked: Boolean) -> Unit,
    onShareClick: (EventCardModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so that the same source feeds the clickable's ripple on every recomposition
    // instead of a new one each time.
    val interactionSource = remember { MutableInteractionSource() }
    // Padding comes before clickable in the chain, so the padded margin is outside the tappable,
    // rippling area; no bottom padding is set, so the next card's top padding spaces stacked
    // cards.
    Card(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                start = Spacing.normal,
                top = Spacing.normal,
                end = Spacing.normal,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
            ) {
                // A null analyticsLabel is sent as an empty title, and this card always passes
                // null for the collection id.
                onClick(model.id, model.analyticsLabel ?: "", null)
            },
        shape = RoundedCornerShape(Spacing.small),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.background(color = EBTheme.colors.inversePrimaryBrand),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Box stacks its children, so IconBody, drawn second, lies on top of the image.
            Box(contentAlignment = Alignment.TopStart) {
                EBRemoteImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2f)
                        .background(Color(model.imageResource.edgeColorInt)),
                    imageUrl = model.imageResource?.url ?: "",
                    contentDescription = R.string.event_image_content_description,
                    contentScale = ContentScale.Crop,
                )
                // Aligned to BottomEnd of the Box, which the image fills, so the buttons sit in
                // the image's lower corner, inset by Spacing.small.
                IconBody(
                    modifier = Modifier.align(Alignment.BottomEnd).padding(Spacing.small),
                    model = model,
                    onBookmarkClick = onBookmarkClick,
                    onShareClick = onShareClick,
                )
            }
            EventInformation(model = model, formatter = dateTimeFormatter)
        }
    }
}

/**
 * Builds the lower half of the card: an optional signal row, then title, date, venue, optional
 * organizer and optional promoted tag.
 */
@Composable
private fun EventInformation(model: EventCardModel, formatter: EventDateTimeFormatter) {
    // A signal takes precedence, so at most one of the two signal rows is shown and neither
    // appears when both are null.
    if (model.signal != null) {
        EventSignal(
            modifier = Modifier.padding(start = Spacing.normal, top = Spacing.small, end = Spacing.normal),
            model.signal,
        )
    } else if (model.urgencySignalsUI != null) {
        // Its onClick is empty, so taps on the urgency row do nothing here.
        UrgencySignalsComponent(
            modifier = Modifier.padding(
                top = Spacing.xSmall,
            ),
            urgencySignalsUI = model.urgencySignalsUI,
            onClick = {},
        )
    }
    Column(
        modifier = Modifier.padding(
            start = Spacing.normal,
            end = Spacing.normal,
            bottom = Spacing.normal,
        ),
        verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.xSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title may wrap to two lines before it is cut with an ellipsis; every other line
        // below is one line.
        EBBodyLargeText(
            text = model.eventName,
            color = EBTheme.colors.ui800,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        EBBodySmallBoldText(
            text = model.displayDateTime(formatter),
            color = EBTheme.colors.ui600,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // A null venue is shown as the localized online label instead of an empty line.
        EBBodySmallText(
            text = model.venueName ?: stringResource(id = R.string.online),
            color = EBTheme.colors.ui500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The organizer line is omitted entirely when the name is null.
        model.organizerName?.let {
            EBBodySmallText(
                text = it,
                color = EBTheme.colors.ui500,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // Only the presence of ads metadata matters; its contents are not read.
        model.adsMetadataUI?.let {
            SmallBoldPromotedTag()
        }
    }
}

/**
 * Lays out the two 40dp circular white buttons in a row with Spacing.small between them.
 */
@Composable
private fun IconBody(
    modifier: Modifier,
    model: EventCardModel,
    onBookmarkClick: (EventCardModel, Boolean) -> Unit,
    onShareClick: (EventCardModel) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Absolute.spacedBy(Spacing.small),
        verticalAlignment = Alignment.Top,
    ) {
        // Starts from the model's favorite flag; each tap flips it and reports the new value, e.g.
        // isFavorited false sends true.
        var isSelected = model.isFavorited
        IconButton(
            modifier = Modifier
                .clip(CircleShape)
                .background(Color.White)
                .size(40.dp),
            onClick = {
                isSelected = !isSelected
                onBookmarkClick(model, isSelected)
            },
        ) {
            // The tint and the icon both follow isSelected: the brand color with the filled heart,
            // ui700 with the outline heart.
            val tint = if (isSelected) EBTheme.colors.primaryBrand else EBTheme.colors.ui700
            SimpleIcon(
                colorTint = tint,
                iconId = if (isSelected) R.drawable.ic_heart_fill_chunky_24dp else R.drawable.ic_heart_chunky_24dp,
                accessibilityDescription = R.string.favorite_button_content_description,
                contentScale = ContentScale.Crop,
            )
        }
        IconButton(
            modifier = Modifier
                .clip(CircleShape)
                .background(Color.White)
                .size(40.dp),
            onClick = { onShareClick(model) },
        ) {
            // Unlike the heart icon, no colorTint is passed here.
            SimpleIcon(
                iconId = R.drawable.ic_share_24dp,
                accessibilityDescription = R.string.share_button_content_description,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
