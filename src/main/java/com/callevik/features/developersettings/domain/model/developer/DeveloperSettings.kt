/*
 * Holds developer settings text: a teams label and a Statsig stable ID.
 */
package com.callevik.features.developersettings.domain.model.developer

class DeveloperSettings(
    val teams: String = "Feature Teams",
    val statsigStableId: String = "",
)
