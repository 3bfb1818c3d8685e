/*
 * Marks whether the share visibility experiment is on, with its lookup key, parameter name and
 * false default.
 */
package com.callevik.android.features.eventdetails.domain.experiment

data class ShareExperiment(val increaseShareVisibility: Boolean) {
    companion object {
        const val key = "share_in_listings_experiment_android"
        const val parameterName = "increaseShareVisibility"
        const val defaultValue = false
    }
}
