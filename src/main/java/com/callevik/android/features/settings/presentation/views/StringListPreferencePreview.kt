/*
 * Compose previews that show one string preference two ways: as a StringPreference row and through
 * PreferencesDialog. Both wrap their content in EBTheme, which follows the system dark-mode
 * setting, and both read the same STRING_PREFERENCE state.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.features.settings.presentation.models.Preference
import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.theme.EBTheme

class StringListPreferencePreview {

    private val INNER_PREFERENCE = Preference.Content(
        title = "Inner Preference",
        description = "Inner Description",
        route = "1234"
    )

    /**
     * Both previews use this single instance, so the row and the dialog always show the same
     * title, description and value "Status".
     */
    private val STRING_PREFERENCE = PreferenceState.Individual.StringPreference(
        INNER_PREFERENCE,
        value = "Status"
    )

    @Preview
    @Composable
    fun ShowPreference() {
        // isSystemInDarkTheme() is read each time the preview composes, so switching the preview's
        // night mode flips the theme passed to EBTheme.
        EBTheme(isSystemInDarkTheme()) {
            StringPreference(
                state = STRING_PREFERENCE
            )
        }
    }

    @Preview
    @Composable
    fun ShowDialog() {
        EBTheme(isSystemInDarkTheme()) {
            // onDismissRequest is a no-op, so nothing the dialog triggers through that callback
            // changes state in the preview.
            PreferencesDialog(
                preference = STRING_PREFERENCE,
                onDismissRequest = {}
            )
        }
    }
}
