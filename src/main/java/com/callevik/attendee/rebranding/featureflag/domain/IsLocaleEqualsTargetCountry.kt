/*
 * Contract for testing the current locale's country against a given code.
 */
package com.callevik.attendee.rebranding.featureflag.domain

interface IsLocaleEqualsTargetCountry {
    operator fun invoke(country: String): Boolean
}
