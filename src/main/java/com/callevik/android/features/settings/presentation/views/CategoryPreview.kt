/*
 * Previews the Category composable inside a full device frame, following the device dark-mode
 * setting, with a sample category whose content has a title and an empty description and key.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.settings.presentation.models.Preference
import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.theme.EBTheme

class CategoryPreview {

    /**
     * showSystemUi = true draws the status and navigation bars around the content.
     */
    @Preview(showSystemUi = true)
    @Composable
    fun ShowCategory() {
        EBTheme(isSystemInDarkTheme()) {
            Category(EXAMPLE_CATEGORY)
        }
    }

    /**
     * Although declared after the preview function, this property is set when the instance is
     * built, so it is ready before the function runs.
     */
    private val EXAMPLE_CATEGORY = PreferenceState.Category(
        Preference.Content(
            title = "Example Category",
            description = "",
            key = ""
        )
    )
}
