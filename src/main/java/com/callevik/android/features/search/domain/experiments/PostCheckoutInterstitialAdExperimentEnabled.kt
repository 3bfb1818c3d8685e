/*
 * Reports whether the post-checkout interstitial ad experiment is on. It reads the boolean variant
 * parameter of that experiment key through GetExperiment, passing false as the fallback.
 */
package com.callevik.android.features.search.domain.experiments

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import javax.inject.Inject

class PostCheckoutInterstitialAdExperimentEnabled @Inject constructor(private val getExperiment: GetExperiment) {
    operator fun invoke(): Boolean {
        return getExperiment.getBoolean(
            key = EXPERIMENT_NAME_POST_CHECKOUT_INTERSTITIAL_AD,
            paramName = "variant",
            fallback = false
        )
    }

    companion object {
        private const val EXPERIMENT_NAME_POST_CHECKOUT_INTERSTITIAL_AD =
            "android_post_checkout_search__show_interstitial_ad"
    }
}
