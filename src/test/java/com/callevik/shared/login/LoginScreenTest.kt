package com.callevik.shared.login

import android.view.View
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.shared.R
import com.callevik.shared.utilities.AuthUtils
import com.callevik.attendee.legacy.user.UserSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The login screen as a signed-out user meets it: MainActivity opens on the login onboarding,
 * "continue with e-mail" leads to the e-mail step (Next stays off while the field is empty), the
 * stand-in knows the address, so the password page follows; a wrong password shows the code's
 * error, the right one signs the user in; the settings' account row then logs out.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest : AppScreenTest() {

    @Test
    fun `e-mail and password log the stand-in user in and out, and an empty e-mail and a wrong password are refused`() {
        openMain()
        assertEquals("SplitLoginOnboardingFragment", top()?.javaClass?.simpleName)

        tap(main.findViewById(R.id.button_continue_with_email))
        button(R.string.next).assertIsNotEnabled()

        field(R.string.email_address).performTextReplacement("ada@example.com")
        press(R.string.next)

        // the password is sent as typed: spaces around hers make it a wrong one
        field(R.string.password).performTextReplacement(" password123 ")
        press(R.string.sign_in)
        node(hasText(text(R.string.wrong_password)))
        assertEquals("", CredentialsStorageImpl(app).token)

        field(R.string.password).performTextReplacement("password123")
        press(R.string.sign_in)
        // signed in, the login screen gives way to the next one
        waitFor { AuthUtils.isLoggedIn(app) && top()?.javaClass?.simpleName != "SplitLoginOnboardingFragment" }

        // logs out: the settings' account row asks, and "log out" signs the user out
        UserSettingsFragment.screenBuilder().open(main)
        waitFor { top() is UserSettingsFragment }
        tap(main.findViewById(com.callevik.attendee.R.id.settings_email))
        tap(ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.positive) != null }.findViewById(R.id.positive))
        waitFor { !AuthUtils.isLoggedIn(app) }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `the e-mail step's Next button sits below the field and its hint, not over them`() {
        openMain()
        tap(main.findViewById(R.id.button_continue_with_email))

        val next = button(R.string.next).fetchSemanticsNode().boundsInRoot
        val fieldBottom = field(R.string.email_address).fetchSemanticsNode().boundsInRoot.bottom
        val hintBottom = compose.onAllNodes(hasText(text(R.string.enter_email_address_attendee_rebrand)))
            .fetchSemanticsNodes().maxOfOrNull { it.boundsInRoot.bottom } ?: 0f
        assertTrue("Next (top ${next.top}) overlaps the field or hint (bottom ${maxOf(fieldBottom, hintBottom)})",
            next.top >= maxOf(fieldBottom, hintBottom))
    }
}
