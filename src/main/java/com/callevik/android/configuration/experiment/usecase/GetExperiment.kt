package com.callevik.android.configuration.experiment.usecase

/**
 * Reads one boolean parameter of an experiment; callers supply the value to use when none is
 * available.
 */
interface GetExperiment {
    fun getBoolean(key: String, paramName: String, fallback: Boolean): Boolean

    /** Reads one string parameter of an experiment, or the fallback when it is missing. */
    fun getString(key: String, paramName: String, fallback: String): String
}
