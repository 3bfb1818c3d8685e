/*
 * Renders a radio-button settings row through RightWidgetedPreference, which shows the preference
 * content with the radio button at its right end. The button's selected state comes from the
 * state's status flag.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.bodyText
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.color.ui500

@Composable
fun RadioPreference(
    modifier: Modifier = Modifier,
    state: PreferenceState.Individual.Toggable.RadioPreference
) {
    RightWidgetedPreference(
        modifier = modifier,
        status = state.preference
    ){
        // The three colours are passed by position, so in Material's order they are the selected,
        // unselected and disabled colours; reordering them swaps which state gets which colour.
        RadioButton(
            selected = state.status,
            // Tapping a radio option always selects it
            onClick = { state.onClick(true)},
            colors = RadioButtonDefaults.colors(
                EBTheme.colors.primaryBrand,
                EBTheme.colors.ui500,
                EBTheme.colors.bodyText
            )
        )
    }

}
