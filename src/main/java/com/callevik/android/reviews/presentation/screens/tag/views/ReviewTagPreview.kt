/*
 * Renders ReviewTagRow as design-time previews in light and dark modes. Both annotated functions
 * delegate to one private composable that differs only by the night flag. That composable builds a
 * fixed tag list and draws it inside EBTheme.
 */
package com.callevik.android.reviews.presentation.screens.tag.views

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.reviews.presentation.screens.tag.views.models.TagUI
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing

class ReviewTagPreview {
    @Composable
    @Preview(name = "review_tag_light", showBackground = true, group = "component")
    private fun PreviewReviewTagRowLight() {
        PreviewReviewTagRow(nightMode = false)
    }

    /**
     * The night uiMode changes only the preview environment; the palette switch itself comes from
     * passing nightMode into EBTheme.
     */
    @Composable
    @Preview(name = "review_tag_dark", showBackground = true, group = "component", uiMode = Configuration.UI_MODE_NIGHT_YES)
    private fun PreviewReviewTagRowDark() {
        PreviewReviewTagRow(nightMode = true)
    }

    @Composable
    private fun PreviewReviewTagRow(nightMode: Boolean) {
        // Mixed label lengths and two identical "Small tag" entries, one selected and one not,
        // show both states for the same text.
        val tags = listOf(
            TagUI(id = "", categoryId = "", label = "Meet & mingle", selected = true),
            TagUI(id = "", categoryId = "", label = "Learning & Growth", selected = false),
            TagUI(id = "", categoryId = "", label = "Once-in-a-lifetime", selected = false),
            TagUI(id = "", categoryId = "", label = "Cultural immersion", selected = false),
            TagUI(id = "", categoryId = "", label = "Destress & Healing", selected = false),
            TagUI(id = "", categoryId = "", label = "Expert Knowledge", selected = true),
            TagUI(id = "", categoryId = "", label = "Excellent value", selected = true),
            TagUI(id = "", categoryId = "", label = "Small tag", selected = false),
            TagUI(id = "", categoryId = "", label = "Small tag", selected = true),
        )
        EBTheme(isDarkTheme = nightMode) {
            // The background color is read from EBTheme.colors inside the theme block, so it
            // follows the chosen mode; onClick is a no-op because the list is fixed.
            ReviewTagRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(EBTheme.colors.background)
                    .padding(Spacing.normal),
                tags = tags,
                onClick = { },
            )
        }
    }
}
