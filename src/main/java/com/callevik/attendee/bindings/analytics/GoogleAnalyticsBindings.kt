/*
 * Dagger module that provides GetGoogleAnalyticsTrackerId by asking the injected GoogleAnalytics
 * for its tracker id.
 */
package com.callevik.attendee.bindings.analytics

import com.callevik.android.integrations.googleanalytics.GoogleAnalytics
import com.callevik.attendee.analytics.GetGoogleAnalyticsTrackerId
import dagger.Module
import dagger.Provides

@Module
class GoogleAnalyticsBindings {

    @Provides
    fun provideGetGoogleAnalyticsTrackerId(googleAnalytics: GoogleAnalytics): GetGoogleAnalyticsTrackerId =
        object : GetGoogleAnalyticsTrackerId {
            override fun invoke(): String? {
                // This is read again on every call, so a null id is passed on as is.
                return googleAnalytics.trackerId()
            }
        }
}
