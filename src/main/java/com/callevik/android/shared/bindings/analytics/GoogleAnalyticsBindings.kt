/*
 * Supplies two platform values that the Google Analytics module needs: the tracker id read from
 * string resources, and a device id lookup.
 */
package com.callevik.android.shared.bindings.analytics

import android.content.Context
import com.callevik.android.integrations.googleanalytics.GetDeviceId
import com.callevik.app.shared.bindings.R
import com.callevik.legacy.common.utilities.getPhoneInfo
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
class GoogleAnalyticsBindings {

    @Provides
    @Named("google_analytics_tracker_id")
    fun provideGoogleAnalyticsTrackerId(@ApplicationContext context: Context) =
        context.getString(R.string.ga_callevik_tracker_id)

    @Provides
    fun provideGetDeviceId(@ApplicationContext context: Context): GetDeviceId {
        // The device id is read through getPhoneInfo on every invoke, not once when the binding is
        // created.
        return object : GetDeviceId {
            override fun invoke(): String {
                return context.getPhoneInfo().deviceId
            }
        }
    }
}
