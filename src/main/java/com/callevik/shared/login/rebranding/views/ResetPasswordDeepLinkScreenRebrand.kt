/*
 * Renders the reset-password screen that is reached from a deep link: a full-size box holds a
 * top-aligned column with a heading, a password field and a helper line, with a primary button
 * pinned to the bottom edge. All data comes in through ResetPasswordState, and the screen reports
 * user actions only through ResetPasswordListeners. Typing goes to onPasswordUpdated. Both the
 * button and the keyboard Send action call onNextClicked with the current password text. The
 * show/hide choice for the password is the only state the screen keeps itself.
 */
package com.callevik.shared.login.rebranding.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.textfield.MarmaladeTextFieldWithHelper
import com.callevik.android.marmalade.textfield.TextFieldState
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeHeadXLarge
import com.callevik.shared.R

@Composable
fun ResetPasswordDeeplinkScreenRebrand(
    modifier: Modifier = Modifier,
    state: ResetPasswordState,
    listeners: ResetPasswordListeners
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The text is read again on every recomposition, so it always matches what the state
        // currently holds.
        val password = state.password.text()
        // Keying remember on the password rebuilds the click lambda whenever the text changes.
        // Without that key, the button would submit the text captured at first composition.
        val signInClickAction = remember(listeners, password) {
            { listeners.onNextClicked(password) }
        }
        // Content is drawn before the button, so inside the Box the button sits above the column
        // wherever they overlap at the bottom.
        Content(
            state = state,
            listeners = listeners
        )
        // The two padding calls add up to a large gap above and a medium gap below. These wrap the
        // fixed 48dp height rather than shrinking it.
        MarmaladePrimaryButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = MarmaladeSpacing.large)
                .padding(bottom = MarmaladeSpacing.medium)
                .fillMaxWidth()
                .height(48.dp),
            enabled = state.buttonEnabled,
            onClick = signInClickAction,
            content = if (state.loading) {
                ButtonContent.Spinner
            } else {
                ButtonContent.Text {
                    stringResource(R.string.reset_password_button_rebrand)
                }
            }
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    state: ResetPasswordState,
    listeners: ResetPasswordListeners
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Visibility starts as hidden. It lives only in this composition and is never sent to the
        // listeners.
        var passwordVisible by remember { mutableStateOf(false) }
        // Captured here so that the onSend lambda below submits the text from the latest
        // recomposition.
        val password = state.password.text()
        Spacer(modifier = Modifier.height(100.dp))

        MarmaladeHeadXLarge(
            stringResource(R.string.password_reset_rebrand),
            modifier = Modifier.align(Alignment.Start)
        )
        Spacer(modifier = Modifier.height(MarmaladeSpacing.medium))

        // The trailing icon is attached to a copy of the password field state that
        // withTrailingIcon builds on each recomposition.
        MarmaladeTextFieldWithHelper(
            state = state.password
                .withTrailingIcon {
                    // The toggle flips passwordVisible, which also drives the visualTransformation
                    // passed below.
                    IconToggleButton(
                        checked = passwordVisible,
                        onCheckedChange = {
                            passwordVisible = it
                        }
                    ) {
                        // Both icons stay in the toggle and fade between each other, so the swap
                        // is animated instead of instant.
                        AnimatedVisibility(visible = passwordVisible, enter = fadeIn(), exit = fadeOut()) {
                            Icon(
                                imageVector = Icons.Outlined.Visibility,
                                contentDescription = stringResource(id = R.string.show_password)
                            )
                        }
                        AnimatedVisibility(visible = !passwordVisible, enter = fadeIn(), exit = fadeOut()) {
                            Icon(
                                imageVector = Icons.Outlined.VisibilityOff,
                                contentDescription = stringResource(id = R.string.hide_password)
                            )
                        }
                    }
                },
            helperState = state.error,
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Send
            ),
            keyboardActions = KeyboardActions(
                onSend = {
                    val isError = password.validatePassword(state.password) is TextFieldState.Error
                    if (!isError) {
                        listeners.onNextClicked(password)
                    }
                }
            ),
            modifier = Modifier
                .padding(top = MarmaladeSpacing.small)
                .fillMaxWidth(),
            onValueChange = remember(listeners) { { listeners.onPasswordUpdated(it) } },
        )

        // The helper line is always shown under the field, aligned to the start edge, whatever the
        // error state.
        MarmaladeBodySmall(
            text = stringResource(R.string.minimum_password_lenght_helper),
            modifier = Modifier
                .padding(top = MarmaladeSpacing.xSmall)
                .align(Alignment.Start)
        )
    }
}
