/*
 * Reads the variant parameter of the organizer-panel-above-the-fold experiment and maps it to a
 * CompactOrganizerVisibility.
 */
package com.callevik.android.features.eventdetail.experiments

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import com.callevik.android.features.organizer.CompactOrganizerVisibility

class OrganizerAboveTheFoldExperiment(private val getExperiment: GetExperiment) {
    operator fun invoke(): CompactOrganizerVisibility {
        // Unknown variant strings fall back to HIDE, the same result as the hidden fallback; for
        // example, a misspelled "display" hides the panel.
        return when (
            getExperiment.getString(
                key = "android_organizer_panel_displayed_above_fold_in_listings",
                paramName = "variant",
                fallback = "hidden"
            )
        ) {
            "hidden" -> CompactOrganizerVisibility.HIDE
            "displayed" -> CompactOrganizerVisibility.SHOW
            "displayed_with_cta" -> CompactOrganizerVisibility.SHOW_WITH_CTA
            else -> CompactOrganizerVisibility.HIDE
        }
    }

    companion object
}
