package com.callevik.attendee.legacy.bindings.analytics

import com.callevik.android.integrations.googleanalytics.GoogleAnalytics
import com.callevik.attendee.legacy.analytics.GetGoogleAnalyticsTrackerId
import dagger.Module
import dagger.Provides

@Module
class GoogleAnalyticsBindings {
    @Provides
    fun provideGetGoogleAnalyticsTrackerId(googleAnalytics: GoogleAnalytics): GetGoogleAnalyticsTrackerId {
        return GetGoogleAnalyticsTrackerId { googleAnalytics.trackerId() }
    }
}
