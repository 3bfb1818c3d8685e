/*
 * Closed set of age rules, of which two of the four cases carry an age.
 */
package com.callevik.android.features.eventdetail.domain.model

sealed class AgeRestriction {
    object AllAges : AgeRestriction() {
        override fun toString(): String = "AllAges"
    }

    object NoRestriction : AgeRestriction() {
        override fun toString(): String = "NoRestriction"
    }

    /**
     * These are plain classes, so two instances with the same age are not equal.
     */
    class UnderAgeWithGuardian(val age: Int) : AgeRestriction()

    class MinimumAge(val age: Int) : AgeRestriction()
}
