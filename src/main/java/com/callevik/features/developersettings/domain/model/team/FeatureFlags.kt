/*
 * Pairs a section title, defaulting to "Feature Flags", with its flag strings.
 */
package com.callevik.features.developersettings.domain.model.team

data class FeatureFlags(
    val title: String = "Feature Flags",
    val featureFlagsList: List<String>,
)
