/*
 * Chooses a row layout for one performer by role, giving both layouts the same test tag and click
 * handling that passes the item back to the caller.
 */
package com.callevik.android.features.artist.ui.views

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.callevik.android.features.artist.ui.model.PerformerUi

/**
 * The opt-in is needed because testTagsAsResourceId is experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LineupItemHandler(item: PerformerUi, onItemClicked: (performer: PerformerUi) -> Unit) {
    // Only SUPPORTER gets the regular row, and every other role falls through to the headliner
    // row.
    if (item.role == PerformerUi.Role.SUPPORTER) {
        LineupItemRegular(
            item = item,
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // This lets UI automation outside Compose find the row by its test tag as a
                    // resource id.
                    testTagsAsResourceId = true
                }
                .testTag("performerSummary")
                .clickable(onClick = { onItemClicked(item) })
        )
    } else {
        LineupItemHeadliner(
            item = item,
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    testTagsAsResourceId = true
                }
                .testTag("performerSummary")
                .clickable(onClick = { onItemClicked(item) })
        )
    }
}
