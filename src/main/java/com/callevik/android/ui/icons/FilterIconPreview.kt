/*
 * Previews FilterIcon on a background, with an empty trailing lambda so interaction does nothing.
 */
package com.callevik.android.ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

class FilterIconPreview {

    @Preview(name = "FilterIcon shows", showBackground = true)
    @Composable
    fun PreviewFilterIcon() {
        FilterIcon {}
    }
}
