package com.callevik.android.configuration.rebranding.domain

/**
 * The user's eligibility in the rebranding experiment,
 * with a value naming the cohort the user belongs to.
 */
sealed class UserEligibility(val value: String) {

    /**
     * Each subclass passes its cohort name up as value.
     */
    sealed class Enabled(value: String) : UserEligibility(value) {
        data object Variant : Enabled("variant")
        data object Invited : Enabled("invited")
    }

    sealed class Disabled(value: String) : UserEligibility(value) {
        data object NotAllocated : Disabled("not_allocated")
        data object Control : Disabled("control")
    }

    /**
     * Only Variant and Invited count as enabled; NotAllocated and Control do not.
     */
    val UserEligibility.isEnabled: Boolean
        get() {
            return this is Enabled
        }

    /**
     * Variant is enabled but not invited; only Invited returns true here.
     */
    val UserEligibility.isInvited: Boolean
        get() {
            return this is Enabled.Invited
        }
}
