/*
 * Previews SearchToolbarBottomView under the light theme with a persistent list of image URLs.
 */
package com.callevik.android.features.search.presentation.composable.view.toolbar

import androidx.compose.runtime.Composable
import com.callevik.android.theme.EBTheme
import kotlinx.collections.immutable.persistentListOf

class SearchToolbarBottomViewPreview {

    @Composable
    @ThemePreviews
    fun PreviewSearchToolbarBottomView() {
        EBTheme(false) {
            // The list holds two entries that are the same URL, so the preview shows one image
            // repeated rather than distinct images.
            SearchToolbarBottomView(
                imageUrls = persistentListOf(
                    "https://cdn.example/event_card_images/img-flyer_event_default-1.3.svg",
                    "https://cdn.example/event_card_images/img-flyer_event_default-1.3.svg"
                )
            )
        }
    }
}
