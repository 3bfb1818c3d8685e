/*
 * Groups the feature flag, experiment and tweak sections of one team.
 */
package com.callevik.features.developersettings.domain.model.team

data class TeamSettings(
    val featureFlags: FeatureFlags,
    val experiments: Experiments,
    val tweaks: Tweaks,
)
