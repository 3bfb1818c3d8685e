package com.callevik.attendee.legacy.feedback

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.callevik.attendee.rebranding.discovery.ui.deeplink.OpenDiscovery
import com.callevik.attendee.foundation.deeplink.action.OpenFeed
import com.callevik.attendee.foundation.deeplink.action.OpenFeedbackFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryReactFragment
import com.callevik.shared.activities.DeepLinkAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 11, feedback: a feedback link without a form falls back to the feed (the screen itself logs
 * through the legacy Analytics, which needs the app's SharedApplication).
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val open = OpenFeedbackFragment(LegacyAnalytics(context), OpenFeed(OpenDiscovery()))

    @Test
    fun `a feedback link without a form opens the feed`() {
        val screens = (open(null) as DeepLinkAction.ScreenBuilderNavigation).screens
        assertEquals(DiscoveryReactFragment::class.java, screens.last()!!.fragmentClass)
    }
}
