/*
 * Reads a remote experiment's string variant through GetExperiment and maps it to one of three
 * sponsored-result layouts, so callers branch on an enum rather than on raw strings.
 */
package com.callevik.android.features.search.domain.experiments

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import javax.inject.Inject

class AdsSponsoredExperiment @Inject constructor(private val getExperiment: GetExperiment) {
    operator fun invoke(): SponsoredApproach {
        val variant = getExperiment.getString(
            key,
            variantParameterName,
            controlVariantName,
        )
        // Only exact matches of the two variant names select CAROUSEL or SECTION; the control
        // name, an unknown value or a mistyped one all fall through to CONTROL.
        return when (variant) {
            variantAName -> {
                SponsoredApproach.CAROUSEL
            }

            variantBName -> {
                SponsoredApproach.SECTION
            }

            else -> {
                SponsoredApproach.CONTROL
            }
        }
    }

    enum class SponsoredApproach {
        CONTROL,
        CAROUSEL,
        SECTION,
    }

    companion object {
        private const val key = "android_promoted_bucket_search_experiment"
        private const val variantParameterName = "variant"

        private const val controlVariantName = "control"
        private const val variantAName = "variantA"
        private const val variantBName = "variantB"
    }
}
