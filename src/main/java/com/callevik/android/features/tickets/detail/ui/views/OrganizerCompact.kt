/*
 * Draws a compact organizer card: a rounded, tinted, padded box holding a row with an optional
 * circular profile picture and a column with a fixed label above the organizer's name.
 * OrganizerCompact calls the private OrganizerProfileImage only when the organizer's image URL is
 * non-null and non-empty, so the card also works without a picture.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.callevik.android.features.tickets.detail.ui.model.ShareableTicketOrganizer
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui100
import com.callevik.android.theme.color.ui300
import com.callevik.android.theme.dimension.Radii
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.attendee.ticket.R
import com.callevik.app.ui.R as UiR

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText

@Composable
fun OrganizerCompact(
    modifier: Modifier = Modifier,
    organizer: ShareableTicketOrganizer.Organizer,
) {
    // The clip comes before background, so the fill takes the rounded shape. The padding comes
    // last, so it insets the content inside the filled area.
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(Radii.xLarge))
            .fillMaxWidth()
            .background(color = EBTheme.colors.ui100)
            .padding(Spacing.normal),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // If the URL is null or empty, takeIf yields null and no image is drawn. For example,
            // an empty URL leaves only the text column.
            organizer.imageUrl?.takeIf { it.isNotEmpty() }?.let {
                OrganizerProfileImage(imageUrl = it.toString(), imageSize = 48.dp)
            }
            // The horizontal padding also applies when there is no image, so the text always sits
            // slightly inset from the box edge.
            Column(
                modifier = Modifier.padding(horizontal = Spacing.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The label is held to one line and ellipsized if it is too long.
                EBBodySmallText(
                    text = stringResource(R.string.organizer_label),
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Long names wrap to at most two lines and then end with an ellipsis.
                EBBodyMediumBoldText(
                    text = organizer.name,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}

/**
 * Shows a remote image as a bordered circle of the given size.
 */
@Composable
private fun OrganizerProfileImage(
    imageUrl: String,
    imageSize: Dp,
) {
    // Crop fills the whole square before clipping, so the circle has no empty edges. The border is
    // drawn on the same CircleShape, so it traces the clipped outline.
    EBRemoteImage(
        modifier = Modifier
            .size(imageSize)
            .clip(CircleShape)
            .border(BorderStroke(1.dp, EBTheme.colors.ui300), CircleShape),
        imageUrl = imageUrl,
        contentDescription = UiR.string.organizer_profile_picture_description,
        contentScale = ContentScale.Crop,
    )
}
