/*
 * Draws a password-setting screen reached from a deep link, with a title, a password field, a
 * helper line about length, and two buttons pinned to the bottom. SetPasswordDeeplinkScreenRebrand
 * layers Content over a full-size Box and places the buttons on the bottom edge, so the buttons
 * overlap whatever Content reaches that far down. Every user action goes out through
 * SetPasswordListeners. The only state kept here is whether the password is shown in plain text.
 * Everything else is read from SetPasswordState.
 */
package com.callevik.shared.login.rebranding.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.button.MarmaladeSecondaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.textfield.MarmaladeTextFieldWithHelper
import com.callevik.android.marmalade.textfield.TextFieldState
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeHeadXLarge
import com.callevik.android.theme.R as DrawableR
import com.callevik.shared.R

/**
 * The caller owns both state and listeners, and this screen only reads and reports. When
 * state.loading is true, both buttons show a spinner, but only state.buttonEnabled controls
 * whether the primary button can be pressed.
 */
@Composable
fun SetPasswordDeeplinkScreenRebrand(
    modifier: Modifier = Modifier,
    state: SetPasswordState,
    listeners: SetPasswordListeners,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The click lambda below captures the text read in this composition, so pressing the
        // button sends the password as of the latest recomposition.
        val checkedPassword = state.password.text()

        Content(
            modifier = Modifier,
            state = state,
            listeners = listeners,
        )

        // While loading, the label is replaced by a spinner, but the button stays clickable if
        // state.buttonEnabled is true.
        val resetPasswordButtonContent = when {
            state.loading -> ButtonContent.Spinner
            else -> ButtonContent.Text { stringResource(id = R.string.reset_password_button_rebrand) }
        }

        // The bottom padding of 90dp puts this 48dp button between 90dp and 138dp from the bottom.
        // The skip button sits between 30dp and 78dp, which leaves a 12dp gap between them.
        MarmaladePrimaryButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    bottom = 90.dp,
                )
                .fillMaxWidth()
                .height(48.dp),
            enabled = state.buttonEnabled,
            onClick = { listeners.onSetPasswordClicked(checkedPassword) },
            content = resetPasswordButtonContent,
        )

        Spacer(modifier = Modifier.height(MarmaladeSpacing.xXXLarge))

        // The skip button is always enabled, so onSkipClicked can fire even while state.loading
        // shows the spinner.
        MarmaladeSecondaryButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    bottom = 30.dp,
                )
                .fillMaxWidth()
                .height(48.dp),
            enabled = true,
            onClick = { listeners.onSkipClicked() },
            content = if (state.loading) ButtonContent.Spinner else ButtonContent.Text { stringResource(id = R.string.skip) },
        )
    }
}

/**
 * Lays out the heading, the field and the helper from top to bottom. Text edits are forwarded to
 * onPasswordSet, so the field shows whatever state.password holds after the caller handles them.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    state: SetPasswordState,
    listeners: SetPasswordListeners,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Visibility is remembered only within this composition and starts hidden. It is lost when
        // Content leaves the composition.
        var isPasswordVisible by remember { mutableStateOf(false) }
        val checkedPassword = state.password.text()
        val spacing = MarmaladeSpacing

        // This fixed 100dp top gap positions the heading and is independent of the spacing scale
        // used further down.
        Spacer(modifier = Modifier.height(100.dp))

        MarmaladeHeadXLarge(
            modifier = Modifier.align(Alignment.Start),
            text = stringResource(id = R.string.password_reset_rebrand),
        )

        Spacer(modifier = Modifier.height(spacing.medium))

        // The error message shown under the field comes from state.error. The field does not
        // compute it itself.
        MarmaladeTextFieldWithHelper(
            modifier = Modifier
                .padding(top = spacing.small)
                .fillMaxWidth(),
            state = state.password.withTrailingIcon {
                // The icon reflects the current visibility: it shows "on" while the text is
                // readable.
                val iconRes = when {
                    isPasswordVisible -> DrawableR.drawable.ic_toggle_visibility_on
                    else -> DrawableR.drawable.ic_toggle_visibility_off
                }
                // Both the button's onCheckedChange and the toggleable modifier write the same
                // flag. Role.Switch and toggleableState expose the control as a switch to
                // accessibility services.
                IconToggleButton(
                    checked = isPasswordVisible,
                    onCheckedChange = { isChecked -> isPasswordVisible = isChecked },
                    modifier = Modifier
                        .toggleable(
                            value = isPasswordVisible,
                            enabled = true,
                            role = Role.Switch,
                            onValueChange = { isPasswordVisible = it },
                        )
                        .semantics { toggleableState = ToggleableState(isPasswordVisible) },
                ) {
                    // Because contentDescription is null, this icon carries no spoken label of its
                    // own.
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        tint = MarmaladeTheme.semanticColors.core.foreground.base,
                    )
                }
            },
            helperState = state.error,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Send,
            ),
            keyboardActions = KeyboardActions(
                onSend = {
                    if (checkedPassword.validatePassword(state.password) !is TextFieldState.Error) {
                        // The keyboard Send action does not check state.buttonEnabled. It submits
                        // only when validatePassword on the current text does not return
                        // TextFieldState.Error.
                        listeners.onSetPasswordClicked(checkedPassword)
                    }
                },
            ),
            visualTransformation = when {
                // PasswordVisualTransformation masks each character while the field is hidden. The
                // underlying text stays the same either way.
                isPasswordVisible -> VisualTransformation.None
                else -> PasswordVisualTransformation()
            },
            onValueChange = { listeners.onPasswordSet(it) },
        )
        // This static helper text is always shown below the field, separately from the error
        // helper driven by state.error.
        MarmaladeBodySmall(
            modifier = Modifier
                .padding(top = spacing.xSmall)
                .align(Alignment.Start),
            text = stringResource(id = R.string.minimum_password_lenght_helper),
        )
    }
}
