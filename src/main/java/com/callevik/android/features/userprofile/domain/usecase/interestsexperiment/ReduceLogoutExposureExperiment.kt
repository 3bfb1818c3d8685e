/*
 * Reads one boolean experiment parameter through GetExperiment; callers invoke the instance
 * directly to get its value.
 */
package com.callevik.android.features.userprofile.domain.usecase.interestsexperiment

import com.callevik.android.configuration.experiment.usecase.GetExperiment

public class ReduceLogoutExposureExperiment(private val getExperiment: GetExperiment) {

    /**
     * The experiment key and the parameter name are both fixed constants, and false is passed as
     * the fallback.
     */
    public operator fun invoke(): Boolean = getExperiment.getBoolean(
        key = ReduceLogoutExposure,
        paramName = ReduceLogoutExposureVariable.reduceLogoutExposure,
        fallback = false,
    )

    private companion object {
        const val ReduceLogoutExposure = "android_reduce_logout_exposure"

        object ReduceLogoutExposureVariable {
            const val reduceLogoutExposure = "reduceLogoutExposure"
        }
    }
}
