package com.callevik.android.features.settings.presentation.views

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.getBodyText
import com.callevik.android.theme.color.getPrimaryBrand

@Composable
fun CheckboxPreference(
    modifier: Modifier = Modifier,
    state: PreferenceState.Individual.Toggable.CheckboxPreference
) {

    // The checkbox sits in the right-side widget slot, so the preference title comes from
    // state.preference while the checked status and click handler come from the state.
    RightWidgetedPreference(modifier = modifier, preference = state.preference) {
        // Checked and unchecked boxes both use the primary brand color, so only the white
        // checkmark tells the two states apart.
        Checkbox(
            checked = state.status,
            onCheckedChange = state.onClick,
            colors =
                CheckboxDefaults.colors(
                    checkedColor = getPrimaryBrand(color = EBTheme.colors),
                    uncheckedColor = getPrimaryBrand(color = EBTheme.colors),
                    checkmarkColor = Color.White,
                    disabledColor = getBodyText(color = EBTheme.colors)
                )
        )
    }
}
