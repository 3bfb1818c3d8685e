/*
 * Draws the password step of a split login: a top column with avatar, email, a change-email link,
 * the password field and a forgot-password link, plus a button column pinned to the bottom of the
 * same full-size Box. All data comes in through SplitLoginPasswordState, and every user action
 * goes out through SplitLoginListeners. The password can be submitted two ways: the Sign in button
 * or the keyboard Send action, and both pass the current password text to onNextClicked. The
 * email-me button exists only when passwordless login is enabled, and both buttons are disabled
 * while loading.
 */
package com.callevik.shared.login.rebranding.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.button.MarmaladeSecondaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.images.Avatar
import com.callevik.android.marmalade.textfield.MarmaladePasswordField
import com.callevik.android.marmalade.textfield.TextFieldState
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeHeadMedium
import com.callevik.shared.R

@Composable
fun SplitLoginPasswordFragmentRebrandScreen(
    modifier: Modifier = Modifier,
    state: SplitLoginPasswordState,
    listeners: SplitLoginListeners
) {
    // Content and Buttons are siblings in this Box. Buttons aligns itself to BottomCenter through
    // BoxScope, while Content stays at the box's TopStart alignment.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // This is read again on every recomposition, so it always reflects the text currently in
        // the field.
        val password = state.password.info.text()
        // Keying remember on password rebuilds the lambda whenever the text changes. Without that
        // key, the Sign in button would keep sending the password captured on first composition.
        val onNextClicked = remember(listeners, password) { { listeners.onNextClicked(password) } }

        Content(
            state = state,
            listeners = listeners
        )

        // The email-me lambda is rebuilt on each recomposition and sends state.email, not the
        // password.
        Buttons(
            loading = state.loading,
            passwordlessEnabled = state.passwordlessEnabled,
            onSignInClicked = onNextClicked,
            onEmailMeClicked = { listeners.onEmailMeClicked(state.email) }
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    state: SplitLoginPasswordState,
    listeners: SplitLoginListeners
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val passwordVisible = remember { mutableStateOf(false) }
        // This is a separate read of the field text for the keyboard action below. It is
        // independent of the one in the caller.
        val password = state.password.info.text()

        Avatar(
            modifier = Modifier.size(64.dp),
            state = state.avatar
        )

        Spacer(modifier = Modifier.height(MarmaladeSpacing.medium))

        MarmaladeHeadMedium(text = state.email)

        Spacer(modifier = Modifier.height(MarmaladeSpacing.medium))

        // Tapping this underlined text calls onChangeEmailClicked directly, with no arguments.
        MarmaladeBodySmall(
            text = stringResource(R.string.change),
            modifier = Modifier.clickable(onClick = listeners.onChangeEmailClicked),
            textDecoration = TextDecoration.Underline
        )

        MarmaladePasswordField(
            modifier = Modifier
                .padding(top = MarmaladeSpacing.xXLarge)
                .fillMaxWidth(),
            state = state.password,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Send
            ),
            keyboardActions = KeyboardActions(
                onSend = {
                    if (password.validatePassword(state.password.info) !is TextFieldState.Error) {
                        // Keyboard Send submits only when validatePassword on the field info does
                        // not return TextFieldState.Error. The Sign in button calls onNextClicked
                        // without this check.
                        listeners.onNextClicked(password)
                    }
                }
            )
        )

        // Alignment.Start overrides the column's centre alignment for this link alone, so it sits
        // at the left edge under the field.
        MarmaladeBodySmall(
            text = stringResource(R.string.enter_password_forgot_password_rebrand),
            modifier = Modifier
                .padding(top = MarmaladeSpacing.large)
                .align(Alignment.Start)
                .clickable(onClick = listeners.onForgotPasswordClicked),
            textDecoration = TextDecoration.Underline
        )
    }
}

/**
 * Declared on BoxScope so it can place itself at the bottom of whatever Box calls it. That means
 * it can only be called inside a Box.
 */
@Composable
fun BoxScope.Buttons(
    loading: Boolean,
    passwordlessEnabled: Boolean,
    onSignInClicked: () -> Unit,
    onEmailMeClicked: () -> Unit
) {
    // The two padding calls stack: large on the start, top and end sides, then medium on the
    // bottom.
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(
                start = MarmaladeSpacing.large,
                top = MarmaladeSpacing.large,
                end = MarmaladeSpacing.large
            )
            .padding(bottom = MarmaladeSpacing.medium),
        verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.medium),
        horizontalAlignment = Alignment.Start
    ) {
        // A plain Int shared by both buttons and turned into dp at each use, so the buttons keep
        // the same height.
        val height = 48

        // While loading is true, the button is disabled and shows a spinner instead of its label.
        // This blocks repeat sign-in taps.
        MarmaladePrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(height.dp),
            enabled = !loading,
            onClick = onSignInClicked,
            content = when {
                loading -> ButtonContent.Spinner
                else -> ButtonContent.Text { stringResource(R.string.sign_in) }
            }
        )

        // Skipped entirely when passwordlessEnabled is false, leaving only the primary button in
        // the column.
        if (passwordlessEnabled) {
            MarmaladeSecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height.dp),
                enabled = !loading,
                onClick = onEmailMeClicked,
                content = ButtonContent.Text {
                    stringResource(R.string.passwordless_email_link_cta_rebrand)
                }
            )
        }
    }
}
