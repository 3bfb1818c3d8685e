/*
 * Closed set of event age rules, where UnderAgeWithGuardian and MinimumAge carry their age as an
 * Int.
 */
package com.callevik.android.features.eventdetails.presentation

internal sealed class AgeRestriction {
    object NoRestriction : AgeRestriction()
    object AllAges : AgeRestriction()
    class UnderAgeWithGuardian(val age: Int) : AgeRestriction()
    class MinimumAge(val age: Int) : AgeRestriction()
}
