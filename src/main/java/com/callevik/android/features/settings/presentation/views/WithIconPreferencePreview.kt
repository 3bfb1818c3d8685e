/*
 * A Compose preview of the WithIcon decorator around a checked checkbox preference, drawn inside
 * EBTheme. The same CheckboxPreference state is both wrapped by the WithIcon state and rendered by
 * the wrapped lambda, so the decorator and its inner row show the same content.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.features.settings.R
import com.callevik.android.features.settings.presentation.models.Preference
import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.theme.EBTheme

class WithIconPreferencePreview {
    private val EXAMPLE_PREFERENCE = Preference.Content(
        title = "Example Title",
        description = "Example Description",
        route = "1234"
    )

    /**
     * This is referenced both in ICON_DECORATOR_PREFERENCE and in the wrapped lambda below, so
     * changing it changes both.
     */
    val BASE_PREFERENCE = PreferenceState.Individual.Toggable.CheckboxPreference(EXAMPLE_PREFERENCE, true)

    /**
     * This pairs the checkbox state with the ic_settings drawable from the settings module's
     * resources.
     */
    private val ICON_DECORATOR_PREFERENCE = PreferenceState.Individual.WithIcon(BASE_PREFERENCE, R.drawable.ic_settings
    )

    @Preview
    @Composable
    fun ShowIconPreference() {
        EBTheme(isSystemInDarkTheme()) {
            // WithIcon takes the decorator state and a separate composable for the inner row. Here
            // that composable is built from the same BASE_PREFERENCE the decorator wraps.
            WithIcon(
                preference = ICON_DECORATOR_PREFERENCE,
                wrapped = {
                    CheckboxPreference(preference = BASE_PREFERENCE)
                },
            )
        }
    }
}
