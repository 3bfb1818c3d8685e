/*
 * Converts ReadableMaps from the React Native bridge into Trace, Trace.Info and ViewInfo objects
 * for develytics. Each public method delegates to toTraceInfo or toViewInfo. These read string
 * keys and resolve them through toFeature and toVariable. Missing keys and unrecognised names
 * throw instead of producing defaults, so callers must handle Exception.
 */
package com.callevik.attendee.react.bridge.develytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.language.core.feature.Feature
import com.facebook.react.bridge.ReadableMap
import javax.inject.Inject

class DevTrackerHelper @Inject constructor() {

    /**
     * Wraps the parsed info in a Trace. Any failure in toTraceInfo throws before a Trace is built.
     */
    fun mapTraceInfo(traceInfoMap: ReadableMap): Trace = Trace(toTraceInfo(traceInfoMap))

    fun mapViewInfo(viewInfoMap: ReadableMap): ViewInfo = toViewInfo(viewInfoMap)

    fun getTraceInfo(traceInfoMap: ReadableMap): Trace.Info = toTraceInfo(traceInfoMap)

    /**
     * Matches the exact, case-sensitive name of each listed Feature. A name not listed, such as
     * lowercase "search", throws instead of falling back to a default.
     */
    private fun toFeature(featureName: String) = when (featureName) {
        Feature.TimeTracker.name -> Feature.TimeTracker
        Feature.Analytics.name -> Feature.Analytics
        Feature.Deeplink.name -> Feature.Deeplink
        Feature.DesignSystem.name -> Feature.DesignSystem
        Feature.DeviceCheck.name -> Feature.DeviceCheck
        Feature.Experiments.name -> Feature.Experiments
        Feature.FeatureFlags.name -> Feature.FeatureFlags
        Feature.Legacy.name -> Feature.Legacy
        Feature.Location.name -> Feature.Location
        Feature.Listings.name -> Feature.Listings
        Feature.Search.name -> Feature.Search
        Feature.NoS.name -> Feature.NoS
        Feature.Networking.name -> Feature.Networking
        Feature.Onboarding.name -> Feature.Onboarding
        Feature.Organizer.name -> Feature.Organizer
        Feature.Permissions.name -> Feature.Permissions
        Feature.Profile.name -> Feature.Profile
        Feature.PushNotifications.name -> Feature.PushNotifications
        Feature.RatingsAndReviews.name -> Feature.RatingsAndReviews
        Feature.SeasonalBanner.name -> Feature.SeasonalBanner
        Feature.TapToPay.name -> Feature.TapToPay
        Feature.WisePOS.name -> Feature.WisePOS
        Feature.Payment.name -> Feature.Payment
        Feature.TimeTracker.name -> Feature.TimeTracker
        Feature.Feed.name -> Feature.Feed
        Feature.Unclaimed.name -> Feature.Unclaimed
        Feature.Payment.name -> Feature.Payment
        Feature.TimeTracker.name -> Feature.TimeTracker
        Feature.Feed.name -> Feature.Feed
        Feature.Unclaimed.name -> Feature.Unclaimed
        Feature.MyTickets.name -> Feature.MyTickets
        Feature.Guides.name -> Feature.Guides
        Feature.Saved.name -> Feature.Saved
        Feature.SocialGraph.name -> Feature.SocialGraph
        else -> throw Exception("Feature with feature name $featureName doesn't exist, please update in Feature.kt file with the new feature")
    }

    /**
     * Only these four lowercase keys are accepted, so "TTI" in capitals throws
     * Exception("InvalidVariable").
     */
    private fun toVariable(variableName: String) = when (variableName) {
        "startup" -> Trace.Variable.Startup
        "ttd" -> Trace.Variable.TTD
        "tti" -> Trace.Variable.TTI
        "network" -> Trace.Variable.Network
        else -> throw Exception("InvalidVariable")
    }

    private fun toTraceInfo(traceInfoMap: ReadableMap): Trace.Info {
        // The lambda given to requireNotNull throws itself. A null value therefore raises a plain
        // Exception with this text, not IllegalArgumentException.
        val feature =
            requireNotNull(traceInfoMap.getString("feature")) { throw Exception("InvalidTraceInfo") }
        val label = requireNotNull(traceInfoMap.getString("label")) {
            throw Exception("InvalidTraceInfo")
        }
        val variableName =
            requireNotNull(traceInfoMap.getString("variable")) {
                throw Exception("InvalidTraceInfo")
            }

        // The variable is resolved before the feature. A map with both a bad variable and a bad
        // feature therefore fails with "InvalidVariable".
        val variable = toVariable(variableName)

        // Example: {feature: "Search", label: "home", variable: "tti"} becomes
        // Trace.Info(Feature.Search, "home", Trace.Variable.TTI).
        return Trace.Info(feature = toFeature(feature), label = label, variable = variable)
    }

    private fun toViewInfo(viewInfoMap: ReadableMap): ViewInfo {
        // Same null handling as in toTraceInfo. The name is passed through without any check on
        // its value.
        val feature =
            requireNotNull(viewInfoMap.getString("feature")) { throw Exception("InvalidViewInfo") }
        val name =
            requireNotNull(viewInfoMap.getString("name")) { throw Exception("InvalidviewInfo") }

        return ViewInfo(toFeature(feature), name)
    }
}
