/*
 * Draws a 164dp-wide event card with a cropped image, a title of up to two lines, a one-line date,
 * and a bottom row. A tap anywhere on the card passes the model to onClick. The bottom row shows a
 * promoted tag when ad metadata is present and places the caller's EventAction list at its end.
 * Those actions are split between inline icons and a dropdown menu whose open state is held inside
 * the actions row.
 */
package com.callevik.android.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.bannerBodyText
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.color.ui800
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.ads.CaptionBoldPromotedTag
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.clickable
import com.callevik.android.ui.icons.SimpleIcon
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.android.ui.image.edgeColorInt
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.app.ui.R
import unnamed.EBBodySmallBoldText
import unnamed.EBCaptionText

@Composable
public fun CarouselEventCard(
    model: EventCardModel,
    dateTimeFormatter: EventDateTimeFormatter,
    onClick: (model: EventCardModel) -> Unit,
    modifier: Modifier = Modifier,
    eventActions: List<EventAction> = emptyList()
) {
    // Remembered so the same interaction source, and with it the ripple state, is kept across
    // recompositions instead of being rebuilt on each one.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .wrapContentHeight()
            .width(164.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = { onClick(model) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // event image
        val shape = RoundedCornerShape(Spacing.normal)
        // A null imageResource or a null url falls back to an empty string, so EBRemoteImage
        // always gets a non-null url.
        val imageUrl = model.imageResource?.url.orEmpty()
        // At the fixed 164dp width, an aspect ratio of 1.47 makes the image about 111.6dp tall
        // (164 / 1.47). The edge colour is painted in the same rounded shape before clipping, so
        // the area behind the image is filled with that colour inside the card's corners.
        EBRemoteImage(
            url = imageUrl,
            contentDescription = R.string.event_image_content_description,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.47f)
                .background(color = Color(model.imageResource.edgeColorInt), shape = shape)
                .clip(shape)
        )

        Spacer(modifier = Modifier.size(Spacing.small))

        // Long titles are cut after two lines with an ellipsis, which keeps cards in a row close
        // in height.
        EBBodySmallBoldText(
            text = model.eventName,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            color = EBTheme.colors.ui800
        )

        Spacer(modifier = Modifier.size(Spacing.small))

        // The date text comes from the model, formatted with the caller's formatter, and is held
        // to one ellipsized line.
        EBCaptionText(
            text = model.displayDateTime(dateTimeFormatter),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = EBTheme.colors.bannerBodyText
        )

        Spacer(modifier = Modifier.size(Spacing.intermediate))

        // SpaceBetween puts the first child at the start edge and EventActions at the end edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without ad metadata, a Spacer takes the tag's place, so the row still has two
            // children and the actions stay right-aligned.
            if (model.adsMetadataUI != null) {
                CaptionBoldPromotedTag(
                    color = EBTheme.colors.bannerBodyText,
                )
            } else {
                Spacer(modifier = Modifier.size(Spacing.normal))
            }

            EventActions(
                eventActions = eventActions,
            )
        }
    }
}

@Composable
private fun EventActions(
    eventActions: List<EventAction>,
    modifier: Modifier = Modifier,
) {
    // actions with an icon are shown inline, the rest go into the overflow menu
    val (visible, overflow) = eventActions.partition { !it.overflow && it.icon != null }

    // Take three actions: A has an icon, B has no icon, and C has an icon but overflow set. Only A
    // becomes a visible icon, while B and C go to the menu.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        verticalAlignment = Alignment.Top
    ) {
        // The partition already ensures each visible action has an icon; let only unwraps it for
        // painterResource.
        visible.forEach { action ->
            action.icon?.let { icon ->
                Icon(
                    painterResource(id = icon),
                    contentDescription = action.text,
                    modifier = Modifier.clickable { action.onClick() },
                    tint = EBTheme.colors.ui700
                )
            }
        }
        
        // The Box and the dots button are composed only when at least one action overflows. The
        // Box anchors the dropdown to the dots icon.
        if (overflow.isNotEmpty()) {
            Box(contentAlignment = Alignment.TopStart) {
                // This state lives inside the branch, so it starts as false again if the overflow
                // list empties and later fills.
                var expanded by remember { mutableStateOf(false) }
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // Each item shows its label through EventActionLabel and calls that action's
                    // onClick directly.
                    overflow.forEach { action ->
                        DropdownMenuItem(
                            onClick = action.onClick,
                            text = { EventActionLabel(action = action) }
                        )
                    }
                }
                
                // A tap on the dots flips expanded. A dismiss outside the menu only sets it to
                // false through onDismissRequest.
                SimpleIcon(
                    imageVector = R.drawable.ic_horizontal_dots_chunky_24dp,
                    contentDescription = R.string.overflow_menu_button_content_description,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.clickable { expanded = ! expanded },
                    tint = EBTheme.colors.ui700
                )
            }

        }
    }

}
