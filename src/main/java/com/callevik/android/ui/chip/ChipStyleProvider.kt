/*
 * Supplies six ChipStyle values so that a Compose preview taking a ChipStyle parameter renders
 * once for each.
 */
package com.callevik.android.ui.chip

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ChipStyleProvider : PreviewParameterProvider<ChipStyle> {

    /**
     * Each element yields one preview rendering, in this order.
     */
    override val values: Sequence<ChipStyle> = sequenceOf(
        PrimaryChipStyle,
        SecondaryChipStyle,
        TertiaryChipStyle,
        BorderedChipStyle,
        SelectedChipStyle,
        SelectedBorderedChipStyle
    )
}
