/*
 * Pairs a section title, defaulting to "Tweaks", with its tweak strings.
 */
package com.callevik.features.developersettings.domain.model.team

data class Tweaks(
    val title: String = "Tweaks",
    val tweaksList: List<String>,
)
