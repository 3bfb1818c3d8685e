/*
 * Turns a text field's error flag and text into the helper message shown under email,
 * confirm-email and password fields. Each function returns HelperState.None when the error flag is
 * off. When it is on, the checks run in priority order: an email that differs from the reference
 * wins, then an invalid address, then an empty field. toConfirmedEmailError builds on
 * toHelperEmailError, which builds on toRegularError, and the caller's empty-field message is
 * passed down the whole chain. toPasswordError only checks length and is not composable.
 */
package com.callevik.shared.login.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.marmalade.textfield.HelperError
import com.callevik.android.marmalade.textfield.HelperState
import com.callevik.android.marmalade.textfield.TextFieldState
import com.callevik.legacy.common.utilities.validateEmail
import com.callevik.shared.R
import java.util.Locale

private val EMAIL_NOT_MATCHING = HelperError { stringResource(id = R.string.confirm_email_entry_field_invalid_error) }

private val EMAIL_INVALID = HelperError { stringResource(id = R.string.email_address_invalid) }

private val PASSWORD_TOO_SHORT = HelperError { stringResource(id = R.string.password_length_requirement_8) }

@Composable
fun TextFieldState.toConfirmedEmailError(reference: String, emptyFieldMessage: @Composable () -> String = { stringResource(id = R.string.field_required) }): HelperState {
    if (error) {
        val string = text()
        // Fallback result used when the two emails match. It may be EMAIL_INVALID, the empty-field
        // message, or None.
        val helper = toHelperEmailError(emptyFieldMessage)

        // Emails are compared case-insensitively, ignoring surrounding whitespace
        return if (
            string
                .lowercase(Locale.ROOT)
                .trim() != reference.lowercase(Locale.ROOT).trim()
        ) {
            EMAIL_NOT_MATCHING
        } else {
            helper
        }
    }

    return HelperState.None
}

@Composable
fun TextFieldState.toHelperEmailError(emptyFieldMessage: @Composable () -> String = { stringResource(id = R.string.field_required) }): HelperState {
    if (error) {
        val string = text()
        val regularError = toRegularError(emptyFieldMessage)

        // Any text that fails validateEmail reports EMAIL_INVALID before the empty-field check is
        // reached.
        return if (!string.validateEmail()) {
            EMAIL_INVALID
        } else {
            regularError
        }
    }

    return HelperState.None
}

fun String.toPasswordError(error: Boolean): HelperState {
    if (error) {
        // Exactly 8 characters passes and 7 fails. The length counts Kotlin chars, so some symbols
        // count as two.
        return if (length < 8) {
            PASSWORD_TOO_SHORT
        } else {
            HelperState.None
        }
    }

    return HelperState.None
}

@Composable
fun TextFieldState.toRegularError(
    emptyFieldMessage: @Composable () -> String = { stringResource(id = R.string.field_required) }
): HelperState {
    if (error) {
        // Only a truly empty string counts as empty. Whitespace-only text returns None even though
        // error is set.
        return if (text().isEmpty()) {
            emptyField(emptyFieldMessage)
        } else {
            HelperState.None
        }
    }

    return HelperState.None
}

/**
 * Wraps the caller-supplied message so that it renders like the built-in HelperError constants.
 */
private fun emptyField(emptyFieldMessage: @Composable () -> String): HelperState.Content.TextAndIcon {
    return HelperError(emptyFieldMessage)
}
