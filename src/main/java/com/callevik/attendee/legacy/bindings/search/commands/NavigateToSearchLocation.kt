/*
 * Command that reads search parameters from local settings through the context and opens the
 * location picker seeded with them. It then records a use case event for the Search feature.
 */
package com.callevik.attendee.legacy.bindings.search.commands

import android.content.Context

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.language.core.feature.Feature
import com.callevik.attendee.legacy.location.InnerLocationPickerFragment.LocationPickerFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.search.SearchParameters

class NavigateToSearchLocation(
    private val context: Context,
    private val develytics: Develytics
) {

    operator fun invoke() {
        // The picker starts from the stored settings, not from a blank SearchParameters as in
        // onboarding.
        val localSearchParameters = SearchParameters.fromLocalSettings(context)
        val builder = LocationPickerFragment.screenBuilder(
            category = AnalyticsCategory.SEARCH,
            searchParameters = localSearchParameters
        )

        builder.open(context)

        // The info string embeds the parameters through their toString, so its content depends on
        // how SearchParameters renders itself.
        develytics.trackEvent(
            event = Event.UseCase(
                name = "External Navigation",
                feature = Feature.Search,
                info = "SelectionLocation: $localSearchParameters"
            )
        )
    }
}
