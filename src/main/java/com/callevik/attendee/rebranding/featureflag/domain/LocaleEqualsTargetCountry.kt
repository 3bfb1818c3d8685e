/*
 * Compares the country from getLocale() with the given code, ignoring case, so "us" matches "US".
 */
package com.callevik.attendee.rebranding.featureflag.domain

import javax.inject.Inject

internal class LocaleEqualsTargetCountry @Inject constructor() : IsLocaleEqualsTargetCountry {

    override operator fun invoke(country: String): Boolean {
        return getLocale().country.equals(country, ignoreCase = true)
    }
}
