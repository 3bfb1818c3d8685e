/*
 * Draws one row with a small circular remote image and a body-text label centred vertically beside
 * it. The image URL and the label text are fixed in the code, so every call shows the same
 * content.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.app.ui.R

@Composable
internal fun RebrandingFriends(
    modifier: Modifier = Modifier
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Crop fills the 24 dp square before the circle clip, so the image is not letterboxed.
        EBRemoteImage(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape),
            imageUrl = "https://images.ctfassets.net/h6goo9gw1hh6/2sNZtFAWOdP1lmQ33VwRN3/24e953b920a9cd0ff2e1d587742a2472/1-intro-photo-final.jpg?w=1200&h=992&fl=progressive&q=70&fm=jpg",
            contentDescription = R.string.profile_follow,
            contentScale = ContentScale.Crop,
        )

        // Starts Spacing.small after the image and ends in an ellipsis past three lines.
        MarmaladeBodySmall(
            text = "6 friends going",
            modifier = modifier.padding(start = Spacing.small),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
}
