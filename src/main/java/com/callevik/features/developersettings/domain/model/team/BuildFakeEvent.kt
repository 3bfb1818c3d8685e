package com.callevik.features.developersettings.domain.model.team

/**
 * The settings a team screen lists until they are read from the app's flag, experiment and tweak
 * stores: a fixed sample of each section.
 */
fun buildFakeEvent(): TeamSettings = TeamSettings(
    featureFlags = FeatureFlags(featureFlagsList = listOf("Feature flag 1", "Feature flag 2", "Feature flag 3")),
    experiments = Experiments(experimentsList = listOf("Experiment 1", "Experiment 2")),
    tweaks = Tweaks(tweaksList = listOf("Tweak 1", "Tweak 2", "Tweak 3")),
)
