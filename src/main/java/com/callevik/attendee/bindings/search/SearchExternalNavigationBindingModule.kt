/*
 * Supplies the search feature with an ExternalNavigation that opens app screens outside that
 * feature. Every route captures the injected Context and opens its screen builder with it.
 */
package com.callevik.attendee.bindings.search

import android.content.Context

import com.callevik.android.features.search.presentation.navigation.ExternalNavigation
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.event.EventDetailsFragmentFactory
import com.callevik.attendee.location.InnerLocationPickerFragment
import com.callevik.common.analytics.GACategory
import com.callevik.models.search.SearchParameters

import dagger.Module
import dagger.Provides

@Module
class SearchExternalNavigationBindingModule {

    @Provides
    fun provideSearchExternalNavigationRoutes(context: Context): ExternalNavigation {
        return object : ExternalNavigation {
            override fun navigateToSelectLocationScreen() {
                // Search parameters are read from local settings when navigation happens, not when
                // the object is created, so the picker reflects current settings and is tagged
                // with the SEARCH analytics category.
                InnerLocationPickerFragment.LocationPickerFragment.screenBuilder(
                    gaCategory = GACategory.SEARCH,
                    searchParameters = SearchParameters.fromLocalSettings(context)
                ).open(context)
            }

            override fun navigateToDetailRoute(eventId: String) {
                // The detail screen receives the event ID as given and the SEARCH affiliate code,
                // marking search as the entry point.
                EventDetailsFragmentFactory.screenBuilder(
                    eventId = eventId,
                    affiliateCode = AffiliateCode.SEARCH
                ).open(context)
            }

            override fun navigateFromSearchByIdToDetailRoute(eventID: String) {
                TODO("Not yet implemented")
            }
        }
    }
}
