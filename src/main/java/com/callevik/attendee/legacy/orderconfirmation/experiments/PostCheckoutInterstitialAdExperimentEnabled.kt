/*
 * Reports whether the user is in a non-control arm of the post-checkout interstitial ad experiment
 * by reading its variant string.
 */
package com.callevik.attendee.legacy.orderconfirmation.experiments

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import com.callevik.android.language.core.ExcludeFromJacocoGeneratedReport
import javax.inject.Inject

@ExcludeFromJacocoGeneratedReport
class PostCheckoutInterstitialAdExperimentEnabled @Inject constructor(
    private val getExperiment: GetExperiment
) {

    private val key = "android_post_checkout_search__show_interstitial_ad"
    private val parameterName = "variant"
    private val defaultValue = "control"

    operator fun invoke(): Boolean {
        // Any value other than control counts as enabled, so an unexpected variant name also
        // returns true.
        return getExperiment.getString(
            experimentKey = key,
            parameterKey = parameterName,
            defaultValue = defaultValue
        ) != defaultValue
    }
}
