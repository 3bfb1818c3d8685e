/*
 * Draws a small pill that holds a star icon and an uppercase label picked from the performer's
 * role. The label is the headliner string for HEADLINER and the keynote string for any other role.
 * Colours come from the Marmalade theme's semantic palette.
 */
package com.callevik.android.features.artist.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.callevik.android.features.artist.ui.R
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.typography.MarmaladeSignalXSmall

import java.util.Locale

/**
 * Only HEADLINER is tested, so any role added later gets the keynote label by default. The
 * caller's modifier is applied before the background, so its size or padding sits outside the
 * pill.
 */
@Composable
internal fun LineupSignal(modifier: Modifier = Modifier, role: PerformerUi.Role) {
    // Background comes before padding so the raised colour also fills the 6dp by 2dp inset.
    // Swapping the two calls would shrink the colour to the content.
    Row(
        modifier = modifier
            .background(
                color = MarmaladeTheme.semanticColors.core.background.raised,
                shape = RoundedCornerShape(4.dp),
            )
            .padding(horizontal = 6.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With contentDescription null, screen readers skip the star and read only the label.
        Icon(
            imageVector = Icons.Filled.Star,
            contentDescription = null,
            modifier = Modifier.height(12.dp),
            tint = MarmaladeTheme.semanticColors.opportunity.base,
        )
        // Uppercasing with Locale.ROOT gives the same result on every device locale, so letters
        // such as 'i' are not changed by locale rules like Turkish.
        val text = if (role == PerformerUi.Role.HEADLINER) {
            stringResource(
                id = R.string.artist_headliner,
            ).uppercase(Locale.ROOT)
        } else {
            stringResource(
                id = R.string.artist_keynote,
            ).uppercase(Locale.ROOT)
        }
        MarmaladeSignalXSmall(
            text = text,
            color = MarmaladeTheme.semanticColors.core.foreground.base,
            textAlign = TextAlign.Right,
        )
    }
}
