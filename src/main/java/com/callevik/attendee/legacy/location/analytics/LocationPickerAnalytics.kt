/*
 * Turns location picker actions into analytics events. Every public method wraps the caller's
 * legacy AnalyticsCategory in an Analytics.Category whose name is that category's value, builds
 * one event and hands it to the injected Analytics. The four change-to-location methods share
 * trackSpecific and differ only in their SpecificLocation action. No state is kept between calls,
 * so they can be called in any order.
 */
package com.callevik.attendee.legacy.location.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.attendee.legacy.location.analytics.LocationPickerAnalyticsAction.SpecificLocation
import com.callevik.legacy.common.analytics.AnalyticsCategory
import javax.inject.Inject

class LocationPickerAnalytics @Inject constructor(private val analytics: Analytics) {
    // Members written from the picker's calls, over the events of this package.
    internal fun trackScreen(screen: LocationPickerScreen) = analytics.trackScreen(screen)

    /**
     * Close and Skipped both use LocationPickerAnalyticsEvent and differ only in the action.
     */
    fun trackClosed(category: AnalyticsCategory) =
        analytics.trackEvent(LocationPickerAnalyticsEvent(category.toAnalyticsCategory(), LocationPickerAnalyticsAction.Close))

    fun trackSkipped(category: AnalyticsCategory) =
        analytics.trackEvent(LocationPickerAnalyticsEvent(category.toAnalyticsCategory(), LocationPickerAnalyticsAction.Skipped))

    /**
     * Unlike the specific-location calls, this one carries no location name and uses its own event
     * type.
     */
    fun trackChangeToOnlineLocation(category: AnalyticsCategory) =
        analytics.trackEvent(ChangeToOnlineLocationEvent(category.toAnalyticsCategory()))

    fun trackChangeToRecentLocation(location: String?, category: AnalyticsCategory) =
        trackSpecific(SpecificLocation.ChangeToRecentLocation, location, category)

    fun trackChangeToCurrentLocation(location: String?, category: AnalyticsCategory) =
        trackSpecific(SpecificLocation.ChangeToCurrentLocation, location, category)

    fun trackChangeToPopularLocation(location: String?, category: AnalyticsCategory) =
        trackSpecific(SpecificLocation.ChangeToPopularLocation, location, category)

    fun trackChangeToFoundLocation(location: String?, category: AnalyticsCategory) =
        trackSpecific(SpecificLocation.ChangeToFoundLocation, location, category)

    /**
     * A null location is passed on unchanged into the event.
     */
    private fun trackSpecific(action: SpecificLocation, location: String?, category: AnalyticsCategory) =
        analytics.trackEvent(ChangeToSpecificLocationEvent(category.toAnalyticsCategory(), action, location))

    /** The legacy category under its value as name. */
    private fun AnalyticsCategory.toAnalyticsCategory() = object : Analytics.Category {
        // A new anonymous Category is built on each call, so events share the name string but not
        // the Category object.
        override val name = value
    }
}
