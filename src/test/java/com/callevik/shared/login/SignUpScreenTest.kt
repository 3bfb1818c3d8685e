/*
 * Robolectric tests that walk the login screens with AppScreenTest's helpers. Signing in is judged
 * by a non-empty token in a new CredentialsStorageImpl of the app, and a typed password by
 * server.login giving non-null for it. Both magic-link tests reach the email-sent screen before
 * opening the link that server.lastEmailedLink gives for the address.
 */
package com.callevik.shared.login

import android.widget.TextView
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.DialogFragment
import com.callevik.attendee.R as AppR
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.shared.R
import com.callevik.shared.fragments.WelcomeBackDialogFragmentRebrand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the login onboarding: an address the stand-in does not know leads to the sign-up page, whose
 * form makes the account and signs it in; "email me a link" sends a magic link to a known address
 * ("Check your email" with its button's word), whose link opens the worded welcome-back drawer, and
 * continuing signs in, as does setting a password there.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpScreenTest : AppScreenTest() {

    @Test
    fun `a new address signs up with its password as typed and is signed in`() {
        openMain()
        tap(main.findViewById(R.id.button_continue_with_email))
        field(R.string.email_address).performTextReplacement("mary@example.com")
        press(R.string.next)

        field(R.string.signup_confirm_email).performTextReplacement("mary@example.com")
        field(R.string.signup_first_name).performTextReplacement("Mary")
        field(R.string.signup_last_name).performTextReplacement("Somerville")
        // The password has a space at each end, and the login check below uses the same padded
        // text, so the test fails if sign-up trims it.
        field(R.string.signup_password).performTextReplacement(" kaleidoscope ")
        press(R.string.signup_next)

        waitFor { CredentialsStorageImpl(app).token.isNotEmpty() }
        assertNotNull("the stand-in knows the new account", server.login("mary@example.com", " kaleidoscope "))
    }

    @Test
    fun `a magic link is sent to a known address and signs in`() {
        openMain()
        tap(main.findViewById(R.id.passwordless_button))
        field(R.string.email_address).performTextReplacement("grace@example.com")
        press(R.string.next)

        // The screen is matched by its class's simple name as a string, so renaming that class
        // breaks this wait without a compile error.
        waitFor { top()?.javaClass?.simpleName == "EmailSentConfirmationFragmentRebrand" }
        // The expected text comes from the attendee module's strings (AppR), while the view ids
        // come from the shared module's R.
        assertEquals(text(AppR.string.email_sent_open_email_app), main.findViewById<TextView>(R.id.open_email_button).text.toString())

        openLink(server.lastEmailedLink("grace@example.com"))
        // A local function, so each call looks the fragment up again by its tag, the class's full
        // name; before the drawer is added this gives null and waitFor's condition stays false.
        fun drawer() = main.supportFragmentManager.findFragmentByTag(WelcomeBackDialogFragmentRebrand::class.java.name) as DialogFragment?
        waitFor { drawer()?.dialog?.isShowing == true }
        // One ordered list, set-password first, so a failure shows both texts at once.
        assertEquals(
            listOf(text(AppR.string.welcome_back_set_password), text(AppR.string.welcome_back_continue_without_password)),
            listOf(R.id.button_set_password, R.id.button_continue_without_password).map { drawer()!!.requireDialog().findViewById<TextView>(it).text.toString() }
        )
        // The buttons sit in the drawer's dialog, so they are found through requireDialog, not
        // through the activity.
        tap(drawer()!!.requireDialog().findViewById(R.id.button_continue_without_password))
        waitFor { CredentialsStorageImpl(app).token.isNotEmpty() }
    }

    @Test
    fun `a magic link's set-a-password page signs in with the typed password`() {
        openMain()
        tap(main.findViewById(R.id.passwordless_button))
        field(R.string.email_address).performTextReplacement("grace@example.com")
        press(R.string.next)
        waitFor { top()?.javaClass?.simpleName == "EmailSentConfirmationFragmentRebrand" }

        openLink(server.lastEmailedLink("grace@example.com"))
        fun drawer() = main.supportFragmentManager.findFragmentByTag(WelcomeBackDialogFragmentRebrand::class.java.name) as DialogFragment?
        waitFor { drawer()?.dialog?.isShowing == true }
        tap(drawer()!!.requireDialog().findViewById(R.id.button_set_password))
        field(R.string.enter_password_password_login_hint_rebrand).performTextReplacement("amazing-grace")
        press(R.string.reset_password_button_rebrand)

        waitFor { CredentialsStorageImpl(app).token.isNotEmpty() }
        // Logging in with the new password shows the server stored it for the address that got the
        // link.
        assertNotNull("the stand-in took the typed password", server.login("grace@example.com", "amazing-grace"))
    }
}
