package com.callevik.attendee.rebranding.onboarding

import androidx.compose.ui.test.performTextReplacement
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryReactFragment
import com.callevik.attendee.rebranding.onboarding.ui.OnboardingReactFragment
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.shared.R
import com.callevik.shared.login.AppScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Onboarding on a first start, as the start runs it: StartupChecker opens the sign-in
 * onboarding for a signed-out user; signing in there opens the onboarding (OnboardingReactFragment,
 * which notes it as seen); when the onboarding closes (its JavaScript's call) the app goes on to the
 * discovery tab.
 */
@RunWith(RobolectricTestRunner::class)
class FirstStartOnboardingTest : AppScreenTest() {

    @Test
    fun `signing in on a first start runs the onboarding, which ends on the discovery tab`() {
        openMain()
        assertEquals("SplitLoginOnboardingFragment", top()?.javaClass?.simpleName)

        tap(main.findViewById(R.id.button_continue_with_email))
        field(R.string.email_address).performTextReplacement("ada@example.com")
        press(R.string.next)
        field(R.string.password).performTextReplacement("password123")
        press(R.string.sign_in)
        waitFor { top() is OnboardingReactFragment }
        assertTrue(SettingsUtils.getBoolean(app, SettingsUtils.BooleanKey.ATTENDEE_STARTUP_ONBOARDING_SHOWN))

        (top() as OnboardingReactFragment).closeRequested()
        waitFor { top() is DiscoveryReactFragment }
    }
}
