/*
 * Models an event's age rule: none, all ages, or an age needing a guardian or minimum.
 */
package com.callevik.android.features.eventdetails.domain.model

sealed class AgeRestriction {
    object NoRestriction : AgeRestriction()
    object AllAges : AgeRestriction()
    class UnderAgeWithGuardian(val age: Int) : AgeRestriction()
    class MinimumAge(val age: Int) : AgeRestriction()
}
