/*
 * Models four age-restriction cases, two of which carry an age.
 */
package com.callevik.android.features.eventdetails.model

sealed class AgeRestriction {
    object NoRestriction : AgeRestriction()
    object AllAges : AgeRestriction()
    class UnderAgeWithGuardian(val age: Int) : AgeRestriction()
    class MinimumAge(val age: Int) : AgeRestriction()
}
