/*
 * Draws a fixed-size vertical event card in Compose: a remote image with favorite and overflow
 * buttons overlaid at its bottom-end corner, then the event title, formatted date and optional
 * organizer. VerticalEventCard builds the card and sends a tap on the whole card to onClick with
 * the model id, analytics label and carousel index. IconBody handles the favorite toggle and hands
 * the rest to OverflowIconBody, which keeps its own expanded flag and opens a dropdown with share
 * and not-interested actions. Every user action is reported through the callbacks passed in, and
 * the card never changes the model itself.
 */
package com.callevik.android.features.truefeed.presentation.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.inversePrimaryBrand
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.color.ui500
import com.callevik.android.theme.color.ui600
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.color.ui800
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.icons.SimpleIcon
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.android.ui.image.edgeColorInt
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.app.ui.R
import com.callevik.app.ui.R as DrawableR
import unnamed.EBBodyLargeText
import unnamed.EBBodyMediumText
import unnamed.EBBodySmallBoldText
import unnamed.EBBodySmallText

/**
 * Draws the vertical dots icon tinted with the theme's ui700 color. It is held as a composable
 * lambda so it can be passed into a slot parameter.
 */
internal val overflowMenuIcon: @Composable () -> Unit = {
    SimpleIcon(
        iconId = R.drawable.ic_vertical_dots_chunky_24dp,
        accessibilityDescription = R.string.overflow_menu_button_content_description,
        contentScale = ContentScale.Crop,
        colorTint = EBTheme.colors.ui700
    )
}

/**
 * Supplies row content for a share menu entry: an icon with end padding, then the share label. It
 * needs a RowScope receiver, such as a menu item body.
 */
internal val shareMenuItemContent: @Composable RowScope.() -> Unit = {
    SimpleIcon(
        modifier = Modifier.padding(end = Spacing.normal),
        iconId = R.drawable.ic_share_fill_chunky_24dp,
        accessibilityDescription = R.string.share_button_content_description,
        contentScale = ContentScale.Crop,
        colorTint = EBTheme.colors.ui700
    )
    EBBodyMediumText(
        text = stringResource(R.string.share_event_event_card)
    )
}

/**
 * Uses the same layout as shareMenuItemContent, but with the thumbs-down icon and the
 * not-interested label.
 */
internal val notInterestedMenuItemContent: @Composable RowScope.() -> Unit = {
    SimpleIcon(
        modifier = Modifier.padding(end = Spacing.normal),
        iconId = R.drawable.ic_thumbs_down_chunky_24dp,
        accessibilityDescription = R.string.dislike_event_button_content_description,
        contentScale = ContentScale.Crop,
        colorTint = EBTheme.colors.ui700
    )
    EBBodyMediumText(
        text = stringResource(R.string.not_interested)
    )
}

/**
 * carouselIndex defaults to null when the card is shown outside a carousel. Whatever value it gets
 * is passed back unchanged through onClick. The bookmark, overflow, dislike and share callbacks go
 * straight to IconBody.
 */
@Composable
fun VerticalEventCard(
    model: EventCardModel,
    carouselIndex: Int? = null,
    dateTimeFormatter: EventDateTimeFormatter,
    onClick: (id: String, analyticsLabel: String?, carouselIndex: Int?) -> Unit,
    onBookmarkClick: (model: EventCardModel, isBookmarked: Boolean) -> Unit,
    onOverflowClick: () -> Unit,
    onDislikeClick: (model: EventCardModel) -> Unit,
    onShareClick: (model: EventCardModel) -> Unit
) {
    // Remembered so the same interaction source lasts across recompositions and the ripple
    // tracking stays attached to it.
    val interactionSource = remember { MutableInteractionSource() }
    // The card is fixed at 306 by 363 dp. The image takes 207 dp of the height, which leaves 156
    // dp for EventInformation below it. The ripple is bounded, so it stays inside the card's
    // rounded shape.
    Card(
        modifier = Modifier
            .height(363.dp)
            .width(306.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = {
                    onClick(model.id, model.analyticsLabel, carouselIndex)
                }
            ),
        shape = RoundedCornerShape(Spacing.small),
        elevation = 0.dp,
    ) {
        // Theme colors are read once here and used for the column background.
        val colors = EBTheme.colors
        Column(
            modifier = Modifier.background(
                color = colors.inversePrimaryBrand
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Box draws its children in order, so the icon row placed after the image sits on top
            // of it.
            Box(contentAlignment = Alignment.TopStart) {
                // A null imageResource gives an empty URL. The background color comes from the
                // same resource and fills the 207 dp image area.
                val url = model.imageResource?.url ?: ""
                EBRemoteImage(
                    modifier = Modifier
                        .height(207.dp)
                        .background(
                            color = Color(model.imageResource.edgeColorInt)
                        ),
                    imageUrl = url,
                    contentDescription = R.string.event_image_content_description,
                    contentScale = ContentScale.FillHeight
                )
                // align(BottomEnd) overrides the Box's TopStart default. This pins the buttons to
                // the image's bottom-right corner, inset by small padding.
                IconBody(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(Spacing.small),
                    model = model,
                    onBookmarkClick = onBookmarkClick,
                    onOverflowClick = onOverflowClick,
                    onDislikeClick = onDislikeClick,
                    onShareClick = onShareClick
                )
            }

            EventInformation(model, dateTimeFormatter)
        }
    }
}

@Composable
private fun EventInformation(model: EventCardModel, dateTimeFormatter: EventDateTimeFormatter) {
    // Items are spaced by Spacing.xSmall, with normal padding above and below. No horizontal
    // padding is applied in this column.
    Column(
        modifier = Modifier.padding(vertical = Spacing.normal),
        verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.xSmall),
        horizontalAlignment = Alignment.Start
    ) {
        // The title can wrap to three lines before it is cut with an ellipsis, while the date and
        // organizer are limited to one line each.
        EBBodyLargeText(
            text = model.eventName,
            color = EBTheme.colors.ui800,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        EBBodySmallBoldText(
            text = model.displayDateTime(dateTimeFormatter),
            color = EBTheme.colors.ui600,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The organizer text is left out entirely when organizerName is null, so the column loses
        // that line.
        model.organizerName?.let {
            EBBodySmallText(
                text = it,
                color = EBTheme.colors.ui500,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
private fun IconBody(
    modifier: Modifier,
    model: EventCardModel,
    onBookmarkClick: (model: EventCardModel, isBookmarked: Boolean) -> Unit,
    onOverflowClick: () -> Unit,
    onDislikeClick: (model: EventCardModel) -> Unit,
    onShareClick: (model: EventCardModel) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Absolute.spacedBy(Spacing.small),
        verticalAlignment = Alignment.Top
    ) {
        // This is a plain local, not remembered state. It starts from model.isFavorited on each
        // composition and is flipped inside the click handler before being reported. For example,
        // with isFavorited false, a tap sends onBookmarkClick(model, true).
        var isBookmarked = model.isFavorited
        IconButton(
            onClick = {
                isBookmarked = isBookmarked.not()

                onBookmarkClick(model, isBookmarked)
            },
            modifier = Modifier
                .clip(CircleShape)
                .background(color = Color.White)
        ) {
            // Chooses the icon from isBookmarked at composition time. When true it shows a filled
            // heart tinted primaryBrand, and otherwise an outline heart tinted ui700.
            SimpleIcon(
                iconId = if (isBookmarked) {
                    DrawableR.drawable.ic_heart_fill_chunky_24dp
                } else {
                    DrawableR.drawable.ic_heart_chunky_24dp
                },
                accessibilityDescription = R.string.favorite_button_content_description,
                contentScale = ContentScale.Crop,
                colorTint = if (isBookmarked) EBTheme.colors.primaryBrand else EBTheme.colors.ui700
            )
        }
        OverflowIconBody(onOverflowClick, onDislikeClick, onShareClick, model)
    }
}

@Composable
internal fun OverflowIconBody(
    onOverflowClick: () -> Unit,
    onDislikeEventClick: (model: EventCardModel) -> Unit,
    onShareClick: (model: EventCardModel) -> Unit,
    model: EventCardModel
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Each OverflowIconBody keeps its own remembered flag, so opening one card's menu leaves
        // other cards' menus closed.
        var isExpanded by remember { mutableStateOf(false) }
        // Keyed on onOverflowClick, so a new callback from the caller replaces the stored lambda.
        // The callback runs first, and then the menu is expanded.
        val openEventMenu = remember(onOverflowClick) {
            {
                onOverflowClick()

                isExpanded = true
            }
        }
        IconButton(
            onClick = openEventMenu,
            modifier = Modifier
                .clip(CircleShape)
                .background(color = Color.White)
        ) {
            SimpleIcon(
                iconId = DrawableR.drawable.ic_more_horizontal_24dp,
                accessibilityDescription = R.string.overflow_button_content_description,
                colorTint = EBTheme.colors.ui700
            )
        }
        // It needs no key because it only writes the local expanded flag.
        val closeEventMenu = remember {
            {
                isExpanded = false
            }
        }
        // A tap outside the menu or a back press calls closeEventMenu. That collapses the menu
        // without reporting share or dislike.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = closeEventMenu
        ) {
            // Each item reports its action with the model and then collapses the menu, so the menu
            // does not stay open after a choice.
            DropdownMenuItem({
                onShareClick(model)
                isExpanded = false
            }) {
                SimpleIcon(
                    iconId = DrawableR.drawable.ic_share_chunky_24dp,
                    accessibilityDescription = R.string.share_button_content_description
                )
                EBBodySmallText(
                    modifier = Modifier.padding(start = Spacing.small),
                    text = stringResource(R.string.share)
                )
            }
            // Reports the model to onDislikeEventClick, which IconBody fills with its own
            // onDislikeClick.
            DropdownMenuItem({
                onDislikeEventClick(model)
                isExpanded = false
            }) {
                SimpleIcon(
                    iconId = DrawableR.drawable.ic_slash_circle_chunky_24dp,
                    accessibilityDescription = R.string.dislike_button_content_description
                )
                EBBodySmallText(
                    modifier = Modifier.padding(start = Spacing.small),
                    text = stringResource(R.string.not_interested)
                )
            }
        }
    }
}
