/*
 * Pairs a section title, defaulting to "Experiments", with its experiment strings.
 */
package com.callevik.features.developersettings.domain.model.team

data class Experiments(
    val title: String = "Experiments",
    val experimentsList: List<String>,
)
