/*
 * Renders a tappable, link-colored text line that switches between the show-map and hide-map
 * labels and reports each tap to the caller. The expanded state is held locally through remember,
 * so the caller's onClick learns that a tap happened but not what the new state is.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.linkText
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer

import unnamed.EBBodyMediumBoldText

@Composable
fun ShowMap(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    placeholderStatus: PlaceholderStatus,
) {
    // Starts collapsed. Any value other than COLLAPSED counts as expanded, so the next tap always
    // returns the state to COLLAPSED.
    var status by remember { mutableStateOf(ShowMoreStatus.COLLAPSED) }

    val updatedModifier = modifier
        .applyLoadingShimmer(
            shape = RoundedCornerShape(Spacing.XSmall),
            placeholderStatus = placeholderStatus,
        )
        .clickable(
            onClick = {
                status = when (status) {
                    // The local label state flips before onClick runs, and this happens on every
                    // tap.
                    ShowMoreStatus.COLLAPSED -> ShowMoreStatus.EXPANDED
                    else -> ShowMoreStatus.COLLAPSED
                }
                onClick()
            },
        )

    // The collapsed state picks the show-map string and any other state picks hide-map. For
    // example, after one tap the label reads hide-map.
    val text = when (status) {
        ShowMoreStatus.COLLAPSED -> com.callevik.android.features.eventdetail.R.string.location_show_map
        else -> com.callevik.android.features.eventdetail.R.string.location_hide_map
    }

    EBBodyMediumBoldText(
        text = stringResource(text),
        modifier = updatedModifier,
        color = EBTheme.colors.linkText,
        textAlign = TextAlign.Left,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
