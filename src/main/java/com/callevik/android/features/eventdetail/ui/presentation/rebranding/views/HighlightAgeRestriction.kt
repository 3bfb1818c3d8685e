/*
 * Turns an event's age rule into display text. Each subtype resolves its string through the
 * composable text function, so it can only be called from composition.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.eventdetail.R

sealed class HighlightAgeRestriction {
    data object AllAges : HighlightAgeRestriction() {
        @Composable
        override fun text() = stringResource(R.string.all_ages)
    }

    /**
     * The age is passed as the only format argument of the guardian string resource.
     */
    class WithGuardian(private val age: Int) : HighlightAgeRestriction() {
        @Composable
        override fun text() = stringResource(R.string.under_age_with_guardian, age)
    }

    /**
     * The age is the only format argument of the minimum-age string resource.
     */
    class MinimumAge(private val age: Int) : HighlightAgeRestriction() {
        @Composable
        override fun text() = stringResource(R.string.age_plus, age)
    }

    /**
     * Unrestricted yields an empty string rather than a resource, so no age text shows.
     */
    data object Unrestricted : HighlightAgeRestriction() {
        @Composable
        override fun text() = ""
    }

    @Composable
    abstract fun text(): String
}
