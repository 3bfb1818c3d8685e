/*
 * Turns tweak state into the flat, immutable list of preference rows shown on the tweaks settings
 * screen. It keeps only tweaks whose target is Both or the given target, groups them by target and
 * sorts each group by title. Each group becomes a category header followed by one row per tweak.
 * Switch and text rows send user changes back through the events callback as Set events keyed by
 * the tweak key.
 */
package com.callevik.android.features.settings.tweaks.presentation.mappers

import com.callevik.android.configuration.tweaks.TweaksState
import com.callevik.android.configuration.tweaks.model.SupportedTypes
import com.callevik.android.configuration.tweaks.model.TweakStatus
import com.callevik.android.features.settings.presentation.models.Preference
import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.features.settings.tweaks.presentation.models.TweaksEvents
import com.callevik.android.language.core.feature.Target
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

internal fun TweaksState.toUi(
    target: Target,
    events: (TweaksEvents) -> Unit
): ImmutableList<PreferenceState> = tweaks.values
    .filter { status -> status.tweak.target == Target.Both || status.tweak.target == target }
    .groupBy { status -> status.tweak.target }
    .mapValues { entry -> entry.value.sortedBy { it.tweak.title } }
    .flatMap { (target, tweaks) ->
        buildList {
            // Header row for the group, with a fixed title and an empty description and key.
            add(PreferenceState.Category(preference = target.toPreference()))
            addAll(tweaks.map { it.toPreference(events) })
        }
    }
    .toImmutableList()

/**
 * The row type depends on the tweak type. Boolean tweaks become switches and string tweaks become
 * editable text rows.
 */
internal fun TweakStatus.toPreference(events: (TweaksEvents) -> Unit): PreferenceState =
    when (tweak.type) {
        SupportedTypes.BOOLEAN -> PreferenceState.Individual.Toggable.SwitchPreference(
            preference = toPreference(),
            status = this.isEnabled,
            onClick = { events(TweaksEvents.Set(tweak.key, it)) },
        )
        SupportedTypes.STRING -> PreferenceState.Individual.StringPreference(
            preference = toPreference(string().ifEmpty { tweak.description }),
            status = string(),
            onSet = { events(TweaksEvents.Set(tweak.key, it)) },
        )
        else -> PreferenceState.Actionable(
            preference = toPreference(),
            onClick = {},
        )
    }

private fun TweakStatus.toPreference(description: String = tweak.description) = Preference.Content(
        title = tweak.title,
        description = description,
        key = tweak.key,
    )

/**
 * Maps each target to a fixed header title.
 */
private fun Target.toPreference() = Preference.Content(
    title = when (this) {
        Target.Attendee -> "Attendee tweaks"
        Target.Both -> "Common tweaks"
        Target.Organizer -> "Organizer tweaks"
    },
    description = "",
    key = ""
)
