/*
 * Shows review tags as selectable chips that wrap onto new lines, and reports each change in
 * selection back to the caller.
 */
package com.callevik.android.reviews.presentation.screens.tag.views

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.reviews.presentation.screens.tag.views.models.TagUI
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.chip.SelectableEBChip
import com.callevik.android.ui.chip.selectableSecondaryChipStyle
import com.google.accompanist.flowlayout.FlowRow

@Composable
internal fun ReviewTagRow(
    modifier: Modifier = Modifier,
    elements: List<TagUI>,
    onSelectedTagChanged: (TagUI) -> Unit = {},
) {
    // FlowRow moves chips to a new line once they run past the available width, and each chip pads
    // its start and bottom by the normal spacing.
    FlowRow(modifier = modifier) {
        // On select, each chip writes the new state into its own TagUI and then passes that same
        // instance to onSelectedTagChanged, so the callback sees the updated flag.
        elements.forEach { ui ->
            SelectableEBChip(
                modifier = Modifier.padding(
                    start = Spacing.normal,
                    bottom = Spacing.normal,
                ),
                text = ui.title,
                selected = ui.isSelected,
                onSelect = {
                    ui.isSelected = it
                    onSelectedTagChanged(ui)
                },
                style = selectableSecondaryChipStyle,
            )
        }
    }
}
