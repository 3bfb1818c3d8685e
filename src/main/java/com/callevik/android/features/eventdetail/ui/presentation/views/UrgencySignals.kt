/*
 * Shows urgency-signal category chips followed by optional message items in one horizontal lazy
 * row, shimmering the chips while loading. Clicking a chip sets a shared tooltip flag and records
 * that chip, and the tooltip for it is composed after the row.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import com.callevik.android.ui.urgencySignals.UrgencySignalCategoryComponent
import com.callevik.android.ui.urgencySignals.UrgencySignalMessageComponent
import com.callevik.android.ui.urgencySignals.model.UrgencySignalUI

@Composable
fun UrgencySignals(
    modifier: Modifier = Modifier,
    state: UrgencySignalsState = UrgencySignalsState.Success,
    categories: List<UrgencySignalUI.Category> = listOf(UrgencySignalUI.Category.New),
    messages: List<UrgencySignalUI.Message>? = null,
) {
    // Covers every case of the sealed state, so adding a new state needs a branch here before this
    // compiles.
    val placeholderStatus = when (state) {
        UrgencySignalsState.Loading -> PlaceholderStatus.LOADING
        UrgencySignalsState.Success -> PlaceholderStatus.CONTENT
    }

    // Held as the state object rather than delegated, so the tooltip receives it and can change it
    // itself.
    val showTooltip = remember { mutableStateOf(false) }
    // Null until the first click, so no tooltip exists before then; each later click swaps in the
    // newly clicked chip.
    var categoryClicked by remember { mutableStateOf<UrgencySignalUI.Category?>(null) }

    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(Spacing.XSmall),
        modifier = modifier
    ) {
        items(categories.size) {
            val category = categories[it]
            UrgencySignalCategoryComponent(
                category = category,
                modifier = Modifier.applyLoadingShimmer(
                    placeholderStatus,
                    RoundedCornerShape(Spacing.XSmall)
                ),
                onClick = {
                    showTooltip.value = true
                    categoryClicked = category
                }
            )
        }

        // Messages follow the chips in the same row without the shimmer modifier; null adds none.
        messages?.let { messages ->
            items(messages.size) {
                UrgencySignalMessageComponent(
                    message = messages[it],
                )
            }
        }
    }
    categoryClicked?.let {
        UrgencySignalTooltip(
            category = it,
            showTooltip = showTooltip,
        )
    }
}
