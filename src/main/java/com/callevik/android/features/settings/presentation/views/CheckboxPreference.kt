/*
 * Shows a checkbox preference: the shared row composable receives the preference data and hosts a
 * themed Checkbox whose checked state and change handler both come from the given state.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.bodyText
import com.callevik.android.theme.color.primaryBrand

@Composable
fun CheckboxPreference(
    modifier: Modifier = Modifier,
    state: PreferenceState.Individual.Toggable.CheckboxPreference
) {

    RightWidgetedPreference(modifier = modifier, status = state.preference) {
        // Stateless: it shows state.status and passes each toggle to state.onClick, so the tick
        // changes only when the caller updates status.
        Checkbox(
            checked = state.status,
            onCheckedChange = state.onClick,
            colors =
                CheckboxDefaults.colors(
                    checkedColor = EBTheme.colors.primaryBrand,
                    uncheckedColor = EBTheme.colors.primaryBrand,
                    checkmarkColor = Color.White,
                    disabledColor = EBTheme.colors.bodyText
                )
        )
    }
}
