/*
 * Implements ExternalNavigation by opening legacy screens with the Context given at construction.
 * Each call builds a fresh screen and opens it at once.
 */
package com.callevik.attendee.legacy.bindings.userprofile

import android.content.Context
import com.callevik.android.features.userinterests.presentation.fragment.UserProfileInterestsFragment
import com.callevik.android.features.userprofile.ui.presentation.navigation.ExternalNavigation
import com.callevik.attendee.legacy.location.InnerLocationPickerFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.search.SearchParameters

class ExternalNavigationBinding(private val context: Context) : ExternalNavigation {
    override fun openProfileUserInterests() {
        UserProfileInterestsFragment.screenBuilder().open(
            context
        )
    }

    override fun openSelectLocationScreen() {
        // Search parameters are read from local settings on each call, so the picker starts from
        // the latest saved values.
        val searchParameters = SearchParameters.fromLocalSettings(context)
        // The PROFILE category is passed along with the parameters to mark the picker as opened
        // from the profile.
        InnerLocationPickerFragment.LocationPickerFragment.screenBuilder(
            AnalyticsCategory.PROFILE,
            searchParameters
        ).open(
            context
        )
    }
}
