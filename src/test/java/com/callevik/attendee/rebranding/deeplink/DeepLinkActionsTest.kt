package com.callevik.attendee.rebranding.deeplink

import android.app.Notification
import android.content.Intent
import android.net.Uri
import com.callevik.attendee.foundation.deeplink.action.OpenSplitLoginFragment
import com.callevik.attendee.foundation.deeplink.action.signin.OpenSignin
import com.callevik.attendee.foundation.deeplink.processors.SINGLE_ROUTE_REGEX
import com.callevik.attendee.foundation.deeplink.processors.SingleSegmentRoutes
import com.callevik.attendee.foundation.deeplink.processors.toSingleRoute
import com.callevik.deeplinks.Deeplink
import com.callevik.deeplinks.DeeplinkAction
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.login.InnerSplitLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From a link to the action that opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActionsTest {

    @Test
    fun `the login link opens the split login screen on top`() {
        val action = OpenSignin(OpenSplitLoginFragment())()
        assertTrue(action is DeepLinkAction.CustomNavigation)
        val screen = OpenSplitLoginFragment().createScreenBuilder(
            forceSocialOnboardingAfterLogin = false,
            enableOnboardingAfterLogin = true
        )
        assertEquals(InnerSplitLoginFragment.SplitLoginFragment::class.java, screen.fragmentClass)
    }

    @Test
    fun `a push-settings launch is the settings-push link`() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)
        val deeplink = Deeplink(launch, null)
        assertEquals("/settings-push", deeplink.path)
        val match = SINGLE_ROUTE_REGEX.matchEntire(deeplink.path)
        assertNotNull(match)
        assertEquals(SingleSegmentRoutes.PUSH_SETTINGS, match!!.groupValues[1].toSingleRoute())
        val native = Deeplink(Intent(Intent.ACTION_VIEW, Uri.parse("callevik://settings-push")), null)
        assertEquals("/settings-push", native.path)
    }

    @Test
    fun `a link no processor knows is unhandled`() {
        val deeplink = Deeplink(Intent(Intent.ACTION_VIEW, Uri.parse("callevik://zzz/1?a=b")), null)
        val action = deeplink.toUnhandled()
        assertTrue(action is DeeplinkAction.Unhandled)
        assertEquals("/zzz/1?a=b", (action as DeeplinkAction.Unhandled).deeplink)
        assertEquals("b", deeplink.extras["a"])
    }
}
