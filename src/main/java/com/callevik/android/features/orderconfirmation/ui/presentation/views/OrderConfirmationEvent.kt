/*
 * Renders the event summary on the order confirmation screen from an OrderConfirmationEventState:
 * an optional 88dp cropped image, then a column with the title and a combined description line.
 * Basic renders nothing, while Loading and Content share one layout and differ only in the values
 * they carry.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.views

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp
import com.callevik.android.features.orderconfirmation.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeRadii
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeHeadMedium
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.android.ui.loading

@Composable
public fun OrderConfirmationEvent(
    modifier: Modifier = Modifier,
    state: OrderConfirmationEventState
) {
    // Basic draws nothing at all, so the caller's modifier is not applied either; only Loading and
    // Content reach the layout below.
    if (state is OrderConfirmationEventState.Basic) return
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty image string skips the image entirely; Loading and Basic always carry an empty
        // one, so only Content can show it.
        if (state.image.isNotEmpty()) {
            EBRemoteImage(
                imageUrl = state.image,
                contentDescription = R.string.event_image_content_description,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(88.dp)
                    .clip(RoundedCornerShape(MarmaladeRadii.medium))
            )
        }

        // The start padding separates the text from the image only when the image is drawn;
        // without an image the text starts flush at the row's edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = if (state.image.isNotEmpty()) MarmaladeSpacing.xSmall else 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MarmaladeHeadMedium(
                text = state.title,
                color = MarmaladeTheme.semanticColors.core.foreground.base,
                modifier = Modifier.loading(state, CircleShape),
                textAlign = TextAlign.Left
            )
            // Joins the description and location with a middle dot, and an online event shows the
            // localized online label instead of the venue, so description "Live set" with venue
            // "Hall A" offline gives "Live set · Hall A".
            MarmaladeBodySmall(
                text = "${state.description} \u00b7 ${
                    if (state.online) {
                        stringResource(R.string.event_details_online_event)
                    } else {
                        state.venue
                    }
                }",
                color = MarmaladeTheme.semanticColors.core.foreground.secondary,
                modifier = Modifier.loading(state, CircleShape),
                textAlign = TextAlign.Left
            )
        }
    }
}
