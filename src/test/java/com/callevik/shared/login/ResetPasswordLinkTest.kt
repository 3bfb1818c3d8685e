package com.callevik.shared.login

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.shared.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "Forgot password?" on the password page has the stand-in e-mail a reset link; the link opens the
 * reset page over the login, which shows the stand-in's refusals of a short or the current password, and
 * whose new password is set and then signs the user in.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordLinkTest : AppScreenTest() {

    @Test
    fun `a reset link sets a new password that then logs in`() {
        openMain()
        tap(main.findViewById(R.id.button_continue_with_email))
        field(R.string.email_address).performTextReplacement("ada@example.com")
        press(R.string.next)
        press(R.string.enter_password_forgot_password_rebrand)
        waitFor { server.lastEmailedLink("ada@example.com") != null }

        openLink(server.lastEmailedLink("ada@example.com"))
        assertEquals("ResetPasswordDeepLinkFragmentRebrand", top()?.javaClass?.simpleName)
        // the stand-in's refusals show the page's own messages, and the page stays
        for ((password, message) in listOf("ada12" to R.string.password_length_requirement_8, "password123" to R.string.password_already_used)) {
            node(hasSetTextAction()).performTextReplacement(password)
            press(R.string.reset_password_button_rebrand)
            node(hasText(text(message)))
            assertEquals("ResetPasswordDeepLinkFragmentRebrand", top()?.javaClass?.simpleName)
        }
        node(hasSetTextAction()).performTextReplacement("analytical-engine")
        press(R.string.reset_password_button_rebrand)

        waitFor { CredentialsStorageImpl(app).token.isNotEmpty() }
        assertNull("the old password no longer logs in", server.login("ada@example.com", "password123"))
        assertNotNull(server.login("ada@example.com", "analytical-engine"))
    }
}
