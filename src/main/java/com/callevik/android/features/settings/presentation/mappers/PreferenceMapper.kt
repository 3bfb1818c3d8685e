/*
 * Renders one settings preference state as Compose UI by picking the composable that matches its
 * concrete subtype and passing the caller's modifier through unchanged. Categories, toggles, text
 * entries, exclusive lists and plain actionable rows each go to their own view, while both
 * icon-bearing state types share the WithIcon view.
 */
package com.callevik.android.features.settings.presentation.mappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.features.settings.presentation.views.Category
import com.callevik.android.features.settings.presentation.views.CheckboxPreference
import com.callevik.android.features.settings.presentation.views.ExclusiveListPreference
import com.callevik.android.features.settings.presentation.views.Preference
import com.callevik.android.features.settings.presentation.views.RadioPreference
import com.callevik.android.features.settings.presentation.views.StringPreference
import com.callevik.android.features.settings.presentation.views.SwitchPreference
import com.callevik.android.features.settings.presentation.views.WithIcon

/**
 * Emits UI rather than returning a value, so it can only be called from another composable.
 */
@Composable
fun PreferenceState.toUi(
    modifier: Modifier = Modifier,
) {
    // The when covers every leaf of the sealed PreferenceState hierarchy, so adding a subtype
    // without a branch here stops compilation. The branches test unrelated classes, so their order
    // does not change which view is chosen.
    when (this) {
        is PreferenceState.Category -> Category(
            modifier = modifier,
            category = this,
        )

        is PreferenceState.Individual.Toggable.CheckboxPreference -> CheckboxPreference(
            modifier = modifier,
            state = this,
        )

        is PreferenceState.Individual.Toggable.RadioPreference -> RadioPreference(
            modifier = modifier,
            state = this,
        )

        is PreferenceState.Individual.Toggable.SwitchPreference -> SwitchPreference(
            modifier = modifier,
            state = this,
        )

        is PreferenceState.Individual.WithIcon<*> -> WithIcon(
            modifier = modifier,
            preferenceWithIcon = this,
        )

        is PreferenceState.Individual.StringPreference -> StringPreference(
            modifier = modifier,
            state = this,
        )

        is PreferenceState.WithIcon -> WithIcon(
            modifier = modifier,
            preferenceWithIcon = this,
        )

        is PreferenceState.ExclusiveListPreference -> ExclusiveListPreference(
            modifier = modifier,
            state = this
        )

        is PreferenceState.Actionable -> Preference(
            modifier = modifier,
            preference = this
        )
    }
}
