/*
 * Builds Share by hand with its use cases over a Robolectric activity and checks the intent it
 * starts. Sharing an event starts ShareSheetActivity, whose extra holds an ACTION_CHOOSER intent.
 * That chooser wraps an ACTION_SEND intent with the event's URL in its text. The profile
 * repository gets a social-data sync whose Retrofit and host lookup point at a stub base URL.
 * Analytics go to a logging adapter, and nothing here asserts on the profile or on analytics.
 */
package com.callevik.android.features.share.presentation

import android.app.Activity
import android.content.Intent
import com.callevik.android.configuration.di.EnvironmentModule
import com.callevik.android.features.share.data.ProfileRepository
import com.callevik.android.features.share.domain.model.Shareable
import com.callevik.android.features.share.domain.model.UTM
import com.callevik.android.features.share.domain.usecase.GetShareInfo
import com.callevik.android.features.share.domain.usecase.ShareAnalytics
import com.callevik.android.features.share.presentation.usecase.FindAppsHandlingIntent
import com.callevik.android.features.share.presentation.usecase.FindShareSheetInitialTargets
import com.callevik.android.features.share.presentation.usecase.GetOnShareIntent
import com.callevik.android.features.share.presentation.usecase.GetShareSheetInfo
import com.callevik.android.features.share.presentation.usecase.GetShareSheetPendingIntent
import com.callevik.android.features.share.presentation.usecase.OpenShareSheet
import com.callevik.android.platform.storage.data.di.ServerSharedPreferencesDataModule
import com.callevik.android.shared.bindings.analytics.LogAnalyticsAdapterModule
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.environment.EnvironmentModule as DefaultServerModule
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.shared.sync.UserProfileSocialDataSyncImpl
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * Share: sharing an event (the app's Share, built from its own use cases) opens the
 * share sheet activity with a chooser whose text carries the event's link.
 */
@RunWith(RobolectricTestRunner::class)
class ShareEventTest {

    @Test
    fun `sharing an event opens the share sheet with a chooser for the event's link`() {
        // setup() takes the activity through create, start and resume, so it can start other
        // activities.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val prefs = ApplicationModule().provideUserPreferences(activity.application)
        // The host lookup is built from server preferences kept in the app's user preferences,
        // together with the app's default server.
        val getHost = EnvironmentModule().provideGetHost(ServerSharedPreferencesDataModule()
            .provideServerSharedPreferences(prefs, DefaultServerModule().provideDefaultServer(activity.application)))
        // This Retrofit has no converter or client of its own; the sync object only needs one with
        // a valid base URL.
        val retrofit = Retrofit.Builder().baseUrl("https://www.callevikstub.com/").build()
        val share = Share(
            activity,
            GetShareSheetPendingIntent(GetOnShareIntent()),
            GetShareSheetInfo(FindAppsHandlingIntent(), FindShareSheetInitialTargets(), GetShareInfo()),
            OpenShareSheet(),
            ProfileRepository(activity.application,
                UserProfileSocialDataSyncImpl(activity.application, getHost, retrofit, Moshi.Builder().build())),
            ShareAnalytics(LogAnalyticsAdapterModule().provideLogAnalyticsAdapter(LogDevelytics(LoggerModule().provideLogger()))),
        )

        // This URL is what the EXTRA_TEXT check at the end looks for.
        share(Shareable.Event("830000005359", "Natural wine tasting", "https://www.callevikstub.com/e/830000005359",
            "event", "Brooklyn Winery", "Sat, Jan 10", UTM.NoValue, false))

        // Robolectric records started activities instead of launching them. If none was started,
        // nextStartedActivity is null and the next line fails.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ShareSheetActivity::class.java.name, started.component!!.className)
        // The chooser travels inside the ShareSheetActivity intent under
        // OPEN_SHARE_SHEET_INTENT_KEY rather than being started directly.
        val chooser = started.getParcelableExtra<Intent>(ShareSheetActivity.OPEN_SHARE_SHEET_INTENT_KEY)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // contains is used rather than equals because the text may carry more than the bare link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://www.callevikstub.com/e/830000005359"))
    }
}
