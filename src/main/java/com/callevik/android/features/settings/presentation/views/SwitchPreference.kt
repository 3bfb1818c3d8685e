/*
 * Renders a switch settings row by placing a Material Switch to the right of the Preference
 * content via RightWidgetedPreference. The switch shows the state's status and hands each new
 * checked value to the state's onClick.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.bodyText
import com.callevik.android.theme.color.disabled
import com.callevik.android.theme.color.locationPillBackgroundColor
import com.callevik.android.theme.color.primaryBrand

@Composable
fun SwitchPreference(
    modifier: Modifier = Modifier,
    state: PreferenceState.Individual.Toggable.SwitchPreference
) {
    RightWidgetedPreference(
        modifier = modifier,
        status = state.preference
    ){
        Switch(
            checked = state.status,
            onCheckedChange = state.onClick,
            colors = SwitchDefaults.colors(
                checkedThumbColor = EBTheme.colors.primaryBrand,
                checkedTrackColor = EBTheme.colors.locationPillBackgroundColor,
                uncheckedThumbColor = EBTheme.colors.disabled,
                uncheckedTrackColor = EBTheme.colors.bodyText
            )
        )
    }
}
