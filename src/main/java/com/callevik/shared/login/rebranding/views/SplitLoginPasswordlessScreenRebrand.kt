/*
 * Shows a passwordless login form with an email field, prefilled from emailFilled, and a primary
 * button at the bottom. Each text edit goes through onValueChange into the state holder, which
 * drives both the field and its helper and also turns the button on or off. Tapping the button or
 * any keyboard action runs onClick, which checks the current text and then either passes it to
 * continueProcess or switches the field into its error state.
 */
package com.callevik.shared.login.rebranding.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.textfield.MarmaladeTextFieldWithHelper
import com.callevik.android.marmalade.textfield.TextFieldState
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeTitleSmallBold
import com.callevik.legacy.common.utilities.validateEmail
import com.callevik.shared.R

@Composable
fun SplitLoginPasswordlessScreenRebrand(
    emailFilled: String,
    continueProcess: (email: String) -> Unit
) {
    // Kept across configuration changes by rememberSaveable and set only by onClick, from the
    // result of validateEmail.
    var isError: Boolean by rememberSaveable { mutableStateOf(false) }
    // Starts false even when emailFilled is non-empty, so a prefilled address leaves the button
    // disabled until the user edits the field; after that it is true exactly while the text is
    // non-empty.
    var isButtonEnabled: Boolean by rememberSaveable { mutableStateOf(false) }

    // Uses plain remember, unlike the two flags above, so this holder is rebuilt from emailFilled
    // whenever the composable is recreated; label and text are lambdas that run when read.
    var state: TextFieldState by
        remember { mutableStateOf<TextFieldState>(TextFieldState.Regular(label = { stringResource(R.string.email_address) }, text = { emailFilled })) }
    // Read again on every recomposition, and each change to state causes one, so onClick always
    // sees the text of the latest composition.
    val emailFieldInput = state.text()

    // Called by both the button and every keyboard action, so the keyboard can trigger validation
    // even while the button is disabled. A text that validateEmail rejects sets isError and never
    // reaches continueProcess.
    fun onClick() {
        isError = !emailFieldInput.validateEmail()
        if (!isError) {
            continueProcess(emailFieldInput)
        } else {
            // Switch the field to its error state
            state = state.onState(error = true)
        }
    }

    Surface(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(
            start = MarmaladeSpacing.medium,
            top = MarmaladeSpacing.large,
            end = MarmaladeSpacing.medium,
            bottom = MarmaladeSpacing.medium
        )
        .testTag("SplitLoginPaswordlessScreenRebrand")
    ) {
        // The Box holds the column at the top and the button at the bottom of the same full-size
        // area.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                MarmaladeTitleSmallBold(
                    text = stringResource(id = R.string.passwordless_screen_title),
                )

                MarmaladeBodySmall(
                    text = stringResource(id = R.string.passwordless_screen_label),
                    modifier = Modifier.padding(
                        top = MarmaladeSpacing.small
                    )
                )

                // The helper is taken from the same state as the field, so the error switch in
                // onClick updates both at once; onAny sends every IME action, not only Send, to
                // onClick.
                MarmaladeTextFieldWithHelper(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = MarmaladeSpacing.medium
                        ),
                    state = state,
                    helperState = state.toHelperEmailError(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Send
                    ),
                    keyboardActions = KeyboardActions(onAny = { onClick() }),
                    onValueChange = {
                        state = state.plus(it)
                        isButtonEnabled = it.isNotEmpty()
                    }
                )
            }

            // Its enabled flag comes only from onValueChange, never from validation, so a
            // non-empty invalid address can still be submitted and is then rejected by onClick.
            MarmaladePrimaryButton(
                enabled = isButtonEnabled,
                onClick = ::onClick,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(48.dp)
                    .fillMaxWidth(),
                content = ButtonContent.Text { stringResource(id = R.string.next) }
            )
        }
    }
}
