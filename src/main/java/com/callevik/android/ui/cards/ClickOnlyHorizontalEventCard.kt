/*
 * Renders an event as a tappable horizontal card, with a square remote image on the left and, to
 * its right, a stack of date, name, venue and an optional follower count, all placed by one
 * ConstraintLayout. The whole card is a single click target that reports the event id and
 * analytics label to the caller, and no child handles taps of its own. Each child builds its own
 * constraint modifier from references created once per layout, so their links must stay consistent
 * with the vertical chain declared up front.
 */
package com.callevik.android.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.tellUsEventsYouLikeCardTitleColor
import com.callevik.android.theme.color.ui600
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.color.ui900
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.icons.SimpleIcon
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.android.ui.image.edgeColorInt
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.app.ui.R
import androidx.compose.ui.unit.dp
import unnamed.EBBodyMediumBoldText
import unnamed.EBCaptionBoldText
import unnamed.EBCaptionText

// The image size of HorizontalEventCard.kt (its eventImageSize), which stays out of the build.
private val eventImageSize = 100.dp

/**
 * The model supplies every displayed value, and the formatter turns it into the date line; onClick
 * gets the model's id and its analytics label, or an empty string when the label is null.
 */
@Composable
fun ClickOnlyHorizontalEventCard(
    modifier: Modifier = Modifier,
    model: EventCardModel,
    eventDateTimeFormatter: EventDateTimeFormatter,
    onClick: (eventId: String, analyticsLabel: String) -> Unit,
) {
    // Remembered so the same interaction source survives recomposition; the clickable below uses
    // it to drive a bounded ripple, which stays clipped to the clickable area.
    val interactionSource = remember { MutableInteractionSource() }
    // The caller's modifier comes first, so it wraps everything added here; because padding
    // precedes clickable, the touch area and ripple exclude the horizontal padding.
    val outerModifier = modifier
        .fillMaxWidth()
        .padding(start = Spacing.normal, end = Spacing.normal)
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true),
        ) { onClick.invoke(model.id, model.analyticsLabel ?: "") }
    ConstraintLayout(modifier = outerModifier) {
        val (
            eventImage,
            eventDate,
            eventName,
            venueName,
            followerIcon,
            followerCount,
        ) = createRefs()

        // A packed chain keeps the date, name, venue and follower icon together as one block,
        // centred vertically between the parent's top and bottom rather than spread over the card
        // height.
        createVerticalChain(eventDate, eventName, venueName, followerIcon, chainStyle = ChainStyle.Packed)

        // This starts from a fresh Modifier, so the caller's modifier applies only to the outer
        // layout. The same holds for the date, name and venue modifiers.
        val eventImageModifier = Modifier
            .padding(vertical = Spacing.normal)
            .width(eventImageSize)
            .height(eventImageSize)
            .background(color = Color(model.imageResource.edgeColorInt))
            .constrainAs(eventImage) {
                // Linking both top and bottom to the parent centres the image vertically; its
                // vertical padding sets the card height to the image size plus twice
                // Spacing.normal unless the text block is taller.
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        EBRemoteImage(
            modifier = eventImageModifier,
            imageUrl = model.imageResource?.url ?: "",
            contentDescription = R.string.event_image_content_description,
            contentScale = ContentScale.Crop,
        )
        // constrainAs comes before padding, so the start padding sits inside the span from the
        // image's end to the parent's end that fillToConstraints gives the text.
        val eventDateModifier = Modifier
            .constrainAs(eventDate) {
                bottom.linkTo(eventName.top)
                start.linkTo(eventImage.end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            }
            .padding(start = Spacing.normal)
        EBCaptionBoldText(
            model.displayDateTime(eventDateTimeFormatter),
            modifier = eventDateModifier,
            color = EBTheme.colors.tellUsEventsYouLikeCardTitleColor,
        )
        val eventNameModifier = Modifier
            .constrainAs(eventName) {
                top.linkTo(eventDate.bottom)
                bottom.linkTo(venueName.top)
                start.linkTo(eventImage.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
            .padding(start = Spacing.normal, top = Spacing.xxSmall, end = Spacing.normal)
        // Long names wrap to at most two lines and then end with an ellipsis.
        EBBodyMediumBoldText(
            text = model.eventName,
            modifier = eventNameModifier,
            color = EBTheme.colors.ui900,
            textAlign = TextAlign.Left,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        val venueNameModifier = Modifier
            .constrainAs(venueName) {
                top.linkTo(eventName.bottom)
                bottom.linkTo(followerIcon.top)
                start.linkTo(eventImage.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
            .padding(start = Spacing.normal, top = Spacing.xxSmall)
        // A null venue falls back to the localized online string, so an event without a venue
        // still shows a location line.
        val venueNameString = model.venueName ?: stringResource(R.string.online)
        EBCaptionText(
            text = venueNameString,
            modifier = venueNameModifier,
            color = EBTheme.colors.ui600,
            maxLines = 1,
        )
        // Both the flag and a non-null count are required; if either is missing, neither the icon
        // nor the count is drawn.
        if (model.shouldShowCreatorFollowerCount && model.creatorFollowerCount != null) {
            // Here padding precedes constrainAs, so the top and start spacing lies outside the
            // icon's constrained box, pushing it below the venue and away from the image.
            val followerIconModifier = Modifier
                .padding(top = Spacing.xSmall, start = Spacing.normal)
                .constrainAs(followerIcon) {
                    top.linkTo(venueName.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(eventImage.end)
                }
                .width(Spacing.normal)
                .height(Spacing.normal)
            SimpleIcon(
                modifier = followerIconModifier,
                iconId = R.drawable.ic_user_chunky_24dp,
                accessibilityDescription = R.string.follower_icon_content_description,
                colorTint = EBTheme.colors.ui700,
            )
            // The count starts at the icon's end and shares its top edge, so the two read as one
            // row.
            val followerCountModifier = Modifier
                .padding(top = Spacing.xSmall)
                .constrainAs(followerCount) {
                    start.linkTo(followerIcon.end)
                    top.linkTo(followerIcon.top)
                    width = Dimension.fillToConstraints
                }
            // The count is substituted into the number_of_creator_followers string as its format
            // argument; a single line with an ellipsis keeps a long value from wrapping.
            EBCaptionBoldText(
                text = stringResource(
                    id = R.string.number_of_creator_followers,
                    model.creatorFollowerCount,
                ),
                modifier = followerCountModifier,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
