/*
 * Hilt module in the singleton component that adapts the injected GoogleAnalytics to
 * GetGoogleAnalyticsTrackerId. The lambda calls trackerId() on each invocation, so the id is read
 * at call time rather than once when the binding is created.
 */
package com.callevik.attendee.legacy.bindings.analytics

import com.callevik.android.integrations.googleanalytics.GoogleAnalytics
import com.callevik.attendee.legacy.analytics.GetGoogleAnalyticsTrackerId
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class GoogleAnalyticsBindings {
    @Provides
    fun provideGetGoogleAnalyticsTrackerId(googleAnalytics: GoogleAnalytics): GetGoogleAnalyticsTrackerId {
        return GetGoogleAnalyticsTrackerId { googleAnalytics.trackerId() }
    }
}
