/*
 * Feeds three selectable chip styles to a parameterised Compose preview, giving one rendering per
 * style.
 */
package com.callevik.android.ui.chip

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class SelectableChipStyleProvider : PreviewParameterProvider<SelectableChipStyle> {
    /**
     * The three properties are read once, when the provider is constructed, because sequenceOf
     * takes already evaluated arguments.
     */
    override val values: Sequence<SelectableChipStyle> = sequenceOf(
        selectablePrimaryChipStyle,
        selectableSecondaryChipStyle,
        selectableTertiaryChipStyle
    )
}
