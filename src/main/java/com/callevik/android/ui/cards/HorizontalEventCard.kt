/*
 * Renders one event as a horizontal card, built as a ConstraintLayout. A square image sits at the
 * start, with an optional signal overlapping it. To the right of the image is a packed vertical
 * chain of date, name, venue, an optional creator-follower row and an optional promoted tag,
 * joined by Spacer gaps. An action row sits at the bottom end. Tapping the card reports the event
 * id and analytics label to EventCardListener. The model's rightAction picks either share plus
 * favorite icons, or favorite plus an overflow menu; the overflow menu also needs an
 * EventCardOverflowListener.
 */
package com.callevik.android.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.callevik.android.features.eventsignal.EventSignal
import com.callevik.android.features.truefeed.presentation.ui.cards.OverflowIconBody
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.color.tellUsEventsYouLikeCardTitleColor
import com.callevik.android.theme.color.ui600
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.color.ui900
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.ads.SmallBoldPromotedTag
import com.callevik.android.ui.cards.models.EventCardListener
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.cards.models.EventCardOverflowListener
import com.callevik.android.ui.icons.SimpleIcon
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.android.ui.image.edgeColorInt
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.app.ui.R

import unnamed.EBBodyMediumBoldText
import unnamed.EBCaptionBoldText
import unnamed.EBCaptionText

/**
 * Used for both width and height, so the image content is always a 100dp square.
 */
internal val eventImageSize = 100.dp

/**
 * The caller's modifier comes first in the chain, so anything it sets wraps outside the full
 * width, horizontal padding and click handling added here.
 */
@Composable
internal fun HorizontalEventCard(
    modifier: Modifier = Modifier,
    model: EventCardModel,
    eventDateTimeFormatter: EventDateTimeFormatter,
    listener: EventCardListener,
    overflowListener: EventCardOverflowListener? = null
) {
    // The card has no position parameter, so every whole-card click reports position as null. The
    // bounded ripple stays inside the card's bounds.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.normal)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = {
                    listener.onEventClick(
                        eventId = model.id,
                        label = model.analyticsLabel,
                        position = null
                    )
                }
            )
    ) {
        // All twelve references are created up front, including those for items composed only
        // conditionally (signal, follower row, promoted tag and their spacers), so other
        // constraints can name them in every case.
        val (
            eventImage,
            eventSignal,
            eventDate,
            eventName,
            venueName,
            creatorFollowers,
            iconBody,
            promotedTag,
            spaceEventDataEventName,
            spaceEventNameVenueName,
            spaceVenueNameCreatorFollowers,
            spaceCreatorFollowersPromotedTag
        ) = createRefs()

        // A packed chain keeps these nine items together as one block. The first item is tied to
        // the parent top and the last to the parent bottom, so the block is centred in the card's
        // height next to the image. The spacers supply the fixed gaps between items.
        createVerticalChain(
            eventDate,
            spaceEventDataEventName,
            eventName,
            spaceEventNameVenueName,
            venueName,
            spaceVenueNameCreatorFollowers,
            creatorFollowers,
            spaceCreatorFollowersPromotedTag,
            promotedTag,
            chainStyle = ChainStyle.Packed
        )

        // Every text item starts at this barrier, so text begins Spacing.normal past the image's
        // end.
        val endBarrier = createEndBarrier(eventImage, margin = Spacing.normal)

        // A missing image resource becomes an empty source string. Padding comes before width and
        // height, so the image's box is 100dp plus twice Spacing.normal tall, with the
        // edgeColorInt background filling only the inner square.
        EBRemoteImage(
            source = model.imageResource?.url ?: "",
            contentDescriptionResId = R.string.event_image_content_description,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .padding(vertical = Spacing.normal)
                .width(eventImageSize)
                .height(eventImageSize)
                .background(Color(model.imageResource.edgeColorInt))
                .constrainAs(eventImage) {
                    // Linking both top and bottom centres the image vertically when the text chain
                    // is taller than the padded image.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )

        // Shown only when the model has a signal. It overlays the image instead of joining the
        // text chain.
        model.signal?.let { signal ->
            Row(
                modifier = Modifier.constrainAs(eventSignal) {
                    top.linkTo(eventImage.top, margin = Spacing.large)
                    // A negative end margin lets the signal extend Spacing.small past the image's
                    // end edge, towards the text.
                    end.linkTo(eventImage.end, margin = -Spacing.small)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                EventSignal(signal)
            }
        }

        EBCaptionBoldText(
            text = model.displayDateTime(eventDateTimeFormatter),
            modifier = Modifier.constrainAs(eventDate) {
                top.linkTo(parent.top)
                bottom.linkTo(eventName.top)
                start.linkTo(endBarrier)
                end.linkTo(parent.end)
                // The date fills the width between the barrier and the parent end instead of
                // wrapping its content.
                width = Dimension.fillToConstraints
            },
            color = EBTheme.colors.tellUsEventsYouLikeCardTitleColor
        )

        // The xSmall square spacer is a chain member whose height becomes the gap between the date
        // and the name.
        Spacer(
            modifier = Modifier
                .size(Spacing.xSmall)
                .constrainAs(spaceEventDataEventName) {
                    top.linkTo(eventDate.bottom)
                    start.linkTo(endBarrier)
                    bottom.linkTo(eventName.top)
                }
        )

        EBBodyMediumBoldText(
            text = model.eventName,
            color = EBTheme.colors.ui900,
            modifier = Modifier.constrainAs(eventName) {
                top.linkTo(spaceEventDataEventName.bottom)
                start.linkTo(endBarrier)
                end.linkTo(parent.end)
                bottom.linkTo(spaceEventNameVenueName.top)
                // Together with the two-line limit and ellipsis, this keeps a long name inside the
                // text column.
                width = Dimension.fillToConstraints
            },
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Spacer(
            modifier = Modifier
                .size(Spacing.xSmall)
                .constrainAs(spaceEventNameVenueName) {
                    top.linkTo(eventName.bottom)
                    start.linkTo(endBarrier)
                    bottom.linkTo(venueName.top)
                }
        )

        // A null venue name shows the localized "online" string instead.
        EBCaptionText(
            text = model.venueName ?: stringResource(id = R.string.online),
            color = EBTheme.colors.ui600,
            modifier = Modifier.constrainAs(venueName) {
                top.linkTo(spaceEventNameVenueName.bottom)
                start.linkTo(endBarrier)
                end.linkTo(parent.end)
                bottom.linkTo(spaceVenueNameCreatorFollowers.top)
                width = Dimension.fillToConstraints
            },
            maxLines = 1
        )

        // Both checks are needed: the flag alone does not guarantee a count, and the count is
        // smart-cast to non-null for the format argument below.
        if (model.shouldShowCreatorFollowerCount && model.creatorFollowerCount != null) {
            Spacer(
                modifier = Modifier
                    .size(Spacing.xxSmall)
                    .constrainAs(spaceVenueNameCreatorFollowers) {
                        top.linkTo(venueName.bottom)
                        start.linkTo(endBarrier)
                        bottom.linkTo(creatorFollowers.top)
                    }
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .constrainAs(creatorFollowers) {
                        start.linkTo(endBarrier)
                        top.linkTo(spaceVenueNameCreatorFollowers.bottom)
                        // Ending at the action row's start, with fillToConstraints, keeps the
                        // follower text from running under the icons; the one-line limit
                        // ellipsizes it there.
                        end.linkTo(iconBody.start)
                        width = Dimension.fillToConstraints
                        bottom.linkTo(spaceCreatorFollowersPromotedTag.top)
                    },
                horizontalArrangement = Arrangement.spacedBy(Spacing.xxSmall)
            ) {
                SimpleIcon(
                    modifier = Modifier
                        .width(Spacing.normal)
                        .height(Spacing.normal),
                    iconId = R.drawable.ic_user_chunky_24dp,
                    contentDescriptionId = R.string.follower_icon_content_description,
                    color = EBTheme.colors.ui700
                )

                EBCaptionBoldText(
                    text = stringResource(
                        R.string.number_of_creator_followers,
                        model.creatorFollowerCount
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // The promoted tag and the spacer before it are composed only for models with ads
        // metadata.
        model.adsMetadataUI?.let {
            Spacer(
                modifier = Modifier
                    .size(Spacing.xxSmall)
                    .constrainAs(spaceCreatorFollowersPromotedTag) {
                        top.linkTo(creatorFollowers.bottom)
                        start.linkTo(endBarrier)
                        bottom.linkTo(promotedTag.top)
                    }
            )
            SmallBoldPromotedTag(
                modifier =
                Modifier.constrainAs(promotedTag) {
                    top.linkTo(spaceCreatorFollowersPromotedTag.bottom)
                    start.linkTo(endBarrier)
                    // The tag's bottom is the chain's end link to the parent bottom, which pairs
                    // with the date's top link to close the packed chain.
                    bottom.linkTo(parent.bottom)
                }
            )
        }

        // Linked both below the venue line and to the parent bottom, the action row is centred
        // vertically between them at the card's end.
        Row(
            modifier = Modifier.constrainAs(iconBody) {
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                top.linkTo(venueName.bottom)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Any rightAction other than SHARE or OVERFLOW leaves the row empty, so the card shows
            // no icons.
            when (model.rightAction) {
                EventCardModel.Action.SHARE -> StandardIconBody(listener, model)
                // A model whose right action is OVERFLOW needs an overflowListener; without one
                // this card throws during composition.
                EventCardModel.Action.OVERFLOW -> OverflowIconBody(
                    listener,
                    overflowListener ?: throw IllegalArgumentException(
                        "If you are using the overflow menu, the overflow listener must be passed"
                    ),
                    model
                )

                else -> {}
            }
        }
    }
}

/**
 * Emitted into the caller's Row, so the icons lay out left to right: share, a Spacing.large gap,
 * then favorite.
 */
@Composable
private fun StandardIconBody(
    listener: EventCardListener,
    model: EventCardModel
) {
    ShareIcon(
        listener = listener,
        model = model,
        modifier = Modifier
            .padding(end = Spacing.large)
    )
    FavoriteIcon(listener, model)
}

/**
 * The four-argument call below cannot match this three-parameter function, so Kotlin resolves it
 * to the imported OverflowIconBody rather than a recursive call.
 */
@Composable
private fun OverflowIconBody(
    listener: EventCardListener,
    overflowListener: EventCardOverflowListener,
    model: EventCardModel
) {
    // The favorite icon comes first, with Spacing.large end padding separating it from the
    // overflow button.
    FavoriteIcon(
        listener = listener,
        model = model,
        modifier = Modifier
            .padding(end = Spacing.large)
    )
    // The overflow button and its menu (share, not interested) are the vertical card's.
    OverflowIconBody(overflowListener::onOverflowMenuClick, overflowListener::onDislikeEventClick, listener::onShareClick, model)
}

@Composable
private fun FavoriteIcon(
    listener: EventCardListener,
    model: EventCardModel,
    modifier: Modifier = Modifier
) {
    // isSelected is a plain local copied from the model on each composition, not remembered state.
    // A click flips it and sends the new value, so a model with isFavorited false reports true on
    // the first tap.
    var isSelected = model.isFavorited
    SimpleIcon(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false),
            onClick = {
                isSelected = isSelected.not()
                listener.onBookmarkClick(model, isSelected)
            }
        ),
        iconId = if (isSelected) {
            // The filled heart in primaryBrand marks a favorited event; the outline heart in ui700
            // marks one that is not.
            R.drawable.ic_heart_fill_chunky_24dp
        } else {
            R.drawable.ic_heart_chunky_24dp
        },
        contentDescriptionId = R.string.favorite_button_content_description,
        contentScale = ContentScale.Crop,
        color = if (isSelected) {
            EBTheme.colors.primaryBrand
        } else {
            EBTheme.colors.ui700
        }
    )
}

/**
 * The unbounded ripple can spread beyond the icon's bounds. Each click passes the whole model to
 * onShareClick.
 */
@Composable
private fun ShareIcon(
    listener: EventCardListener,
    model: EventCardModel,
    modifier: Modifier = Modifier
) {
    SimpleIcon(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false),
            onClick = {
                listener.onShareClick(model)
            }
        ),
        iconId = R.drawable.ic_share_fill_chunky_24dp,
        contentDescriptionId = R.string.share_button_content_description,
        contentScale = ContentScale.Crop,
        color = EBTheme.colors.ui700
    )
}
