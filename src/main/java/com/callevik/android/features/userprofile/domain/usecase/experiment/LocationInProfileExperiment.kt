/*
 * Reads the setLocationOptionEnabled boolean parameter of the android_location_in_profile
 * experiment through GetExperiment and passes false as the fallback to getBoolean.
 */
package com.callevik.android.features.userprofile.domain.usecase.experiment

import com.callevik.android.configuration.experiment.usecase.GetExperiment

class LocationInProfileExperiment(
    private val getExperiment: GetExperiment
) {
    operator fun invoke(): Boolean = getExperiment.getBoolean(
        key = "android_location_in_profile",
        paramName = "setLocationOptionEnabled",
        fallback = false
    )

    companion object
}
