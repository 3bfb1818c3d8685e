package com.callevik.android.configuration.experiment.model

/**
 * Contains the basic metrics required for the experiment
 * @param pageGroup the page group the action belongs to
 * @param area defines where the action was taken (what area in page)
 * @param action what was the action taken
 */
open class ExperimentMetrics(
    open val pageGroup: String,
    open val area: String,
    open val action: String
)
