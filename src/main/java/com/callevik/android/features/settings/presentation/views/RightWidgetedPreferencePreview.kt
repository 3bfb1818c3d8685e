/*
 * Previews ToggablePreference with states supplied by ToggableParameterProvider through
 * @PreviewParameter, so tooling renders one preview for each value the provider yields. Each is
 * wrapped in EBTheme following the environment's dark-mode setting.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.theme.EBTheme

@Suppress("ktlint:standard:function-naming")
class RightWidgetedPreferencePreview {
    @Preview(name = "Enabled Toggable Preference")
    @Composable
    fun ShowEnabledPreference(
        @PreviewParameter(ToggableParameterProvider::class) state: PreferenceState.Individual.Toggable,
    ) {
        EBTheme(isSystemInDarkTheme()) {
            ToggablePreference(state = state)
        }
    }
}
