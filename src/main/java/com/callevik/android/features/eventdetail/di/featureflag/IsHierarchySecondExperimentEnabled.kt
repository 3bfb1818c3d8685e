package com.callevik.android.features.eventdetail.di.featureflag

/**
 * Interface representing the check for whether the second listing hierarchy experiment is enabled.
 *
 * This functional interface is used to encapsulate the logic of determining if the experiment
 * associated with the second variation of the listing hierarchy is active.
 *
 * The primary function, [invoke], returns `true` if the experiment is enabled; otherwise,
 * it returns `false`.
 */
fun interface IsHierarchySecondExperimentEnabled {
    /**
     * Being a fun interface lets the module supply a lambda, and tests can stub it as a lambda
     * returning a fixed Boolean.
     */
    operator fun invoke() : Boolean
}
