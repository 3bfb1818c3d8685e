/*
 * Turns the store's flag state into the flat list of rows the settings screen draws. Each feature
 * becomes a category header followed by one switch per flag. For example, features "B" (flags "z",
 * "a") and "A" (flag "m") produce the rows A, m, B, a, z. A switch click calls the supplied
 * callback with that flag's key and the new value.
 */
package com.callevik.android.features.settings.featureflags.presentation.mappers

import com.callevik.android.configuration.featureflag.FeatureFlagsState
import com.callevik.android.configuration.featureflag.model.FeatureFlagStatus
import com.callevik.android.configuration.featureflag.model.toBoolean
import com.callevik.android.features.settings.featureflags.presentation.models.FeatureFlagsEvents
import com.callevik.android.features.settings.presentation.models.Preference
import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.language.core.feature.Target

// Flags for the given target (or both targets), grouped under a category header per feature,
// features and flags sorted by name.
fun FeatureFlagsState.toUi(
    target: Target,
    events: (FeatureFlagsEvents) -> Unit
): List<PreferenceState> = featureFlags
    .values
    .filter { it.flag.feature.target == Target.Both || it.flag.feature.target == target }
    .groupBy { it.flag.feature }
    .toSortedMap(compareBy(Feature::name))
    .mapValues { (_, flags) -> flags.sortedBy { it.flag.name } }
    .toList()
    .flatMap { (feature, flags) ->
        listOf(PreferenceState.Category(feature.toPreference())) + flags.map { it.toPreference(events) }
    }

/**
 * Builds the switch row for one flag, with its state read through toBoolean. Clicking it reports
 * Set with this flag's key and the value passed to onClick.
 */
fun FeatureFlagStatus.toPreference(events: (FeatureFlagsEvents) -> Unit) =
    PreferenceState.Individual.Toggable.SwitchPreference(
        preference = toPreference(),
        status = status.toBoolean(),
        onClick = { events(FeatureFlagsEvents.Set(flag.key, it)) }
    )

/**
 * Builds the flag's row content from its name, description and key.
 */
private fun FeatureFlagStatus.toPreference(): Preference.Content =
    Preference.Content(
        title = flag.name,
        description = flag.description,
        key = flag.key
    )

/**
 * A header row carries only the feature name, and its description and key are left empty.
 */
private fun Feature.toPreference(): Preference.Content = Preference.Content(
    title = name,
    description = "",
    key = ""
)
