/*
 * Supplies two design-time previews for an exclusive list setting: one draws
 * ExclusiveListPreference inline, the other draws PreferencesDialog with the same data. Both
 * follow the device dark-mode setting. The sample data nest one checked radio option inside an
 * exclusive list whose outer content has a title and a description.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.settings.presentation.models.Preference
import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.theme.EBTheme
import kotlinx.collections.immutable.persistentListOf

class ExclusiveListPreferencePreview {

    @Preview(showSystemUi = true)
    @Composable
    fun ShowPreference() {
        EBTheme(isSystemInDarkTheme()) {
            ExclusiveListPreference(preference = EXCLUSIVE_PREFERENCE)
        }
    }

    @Preview(showSystemUi = true)
    @Composable
    fun ShowDialog() {
        EBTheme(isSystemInDarkTheme()) {
            // The trailing lambda is empty, so the preview gives it no behavior.
            PreferencesDialog(EXCLUSIVE_PREFERENCE) {}
        }
    }

    private val EXAMPLE_PREFERENCE = Preference.Content(
        title = "Example Title",
        description = "Example Description",
        key = "1234"
    )

    /**
     * It shares the key "1234" with the other sample contents.
     */
    private val INNER_PREFERENCE = Preference.Content(
        title = "Inner Preference",
        description = "Inner Description",
        key = "1234"
    )

    private val NO_DESCRIPTION_PREFERENCE = Preference.Content(
        title = "Example Title",
        description = "",
        key = "1234"
    )

    /**
     * isChecked = true marks the only option as selected.
     */
    private val RADIO_PREFERENCE = PreferenceState.Individual.Toggable.RadioPreference(
        preference = INNER_PREFERENCE,
        isChecked = true
    )

    /**
     * Properties initialize top to bottom, so this must stay below RADIO_PREFERENCE and
     * INNER_PREFERENCE; moving it above them would capture null.
     */
    private val EXCLUSIVE_PREFERENCE = PreferenceState.ExclusiveListPreference(
        preference = EXAMPLE_PREFERENCE,
        preferences = persistentListOf(RADIO_PREFERENCE)
    )

    private val EXCLUSIVE_NO_DESCRIPTION_PREFERENCE = PreferenceState.ExclusiveListPreference(
        preference = EXAMPLE_PREFERENCE,
        preferences = persistentListOf(RADIO_PREFERENCE)
    )
}
