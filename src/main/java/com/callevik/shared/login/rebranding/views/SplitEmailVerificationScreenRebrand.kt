/*
 * Shows an email entry step with a title, an email field seeded with a prefilled address, an
 * optional ticket notice and a primary button pinned to the bottom. The field's content lives in
 * one remembered TextFieldState, and each composition derives the current text and the helper
 * display from it. The keyboard send action and the button share a single onClick. That handler
 * passes the text to continueProcess only when validateEmail accepts it, and otherwise replaces
 * the state with state.onState(true). Whether the button is enabled is tracked in separate
 * saveable state, which each edit updates.
 */
package com.callevik.shared.login.rebranding.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.dimension.MarmaladeRadii
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.textfield.MarmaladeTextFieldWithHelper
import com.callevik.android.marmalade.textfield.TextFieldState
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeTitleSmallBold
import com.callevik.legacy.common.utilities.validateEmail
import com.callevik.shared.R

@Composable
fun SplitEmailVerificationScreenRebrand(
    emailFilled: String,
    continueProcess: (String) -> Unit,
    isTicketVisible: Boolean,
) {
    // Remembered without keys, so the text lambda captures emailFilled once; if the caller later
    // passes a different emailFilled, the field keeps what it already holds.
    var state by remember {
        mutableStateOf<TextFieldState>(
            TextFieldState.Regular(
                label = { stringResource(id = R.string.email_address) },
                text = { emailFilled },
            ),
        )
    }

    // Read on every composition so that onClick below is keyed on the latest field text.
    val text = state.text()
    val onClick: () -> Unit = remember(continueProcess, text) {
        {
            if (text.validateEmail()) {
                continueProcess(text)
            } else {
                // Replaces the state rather than mutating it. Because helperState is derived from
                // state on every composition, the helper beneath the field follows the new state.
                state = state.onState(true)
            }
        }
    }

    val shouldEnable = text.isNotEmpty()
    // shouldEnable only seeds this value. With an empty emailFilled, the button starts disabled
    // and stays so until an edit yields non-empty text. Later updates come only from
    // onValueChange, and rememberSaveable keeps the flag across saved-state restoration.
    var isButtonEnabled by rememberSaveable { mutableStateOf(shouldEnable) }

    // The Box lets each child align on its own, so the Column is anchored at the top and the
    // button at the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color.Transparent)
            .padding(
                start = MarmaladeSpacing.medium,
                top = MarmaladeSpacing.large,
                end = MarmaladeSpacing.medium,
                bottom = MarmaladeSpacing.medium,
            ),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MarmaladeTitleSmallBold(text = stringResource(id = R.string.sign_in_or_up))

            // The field's error display comes from the helper state derived from the field state.
            MarmaladeTextFieldWithHelper(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MarmaladeSpacing.xLarge),
                state = state,
                helperState = state.toHelperEmailError(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Send,
                ),
                keyboardActions = KeyboardActions(onAny = { onClick() }),
                onValueChange = {
                    state += it
                    isButtonEnabled = it.isNotEmpty()
                },
            )
            // The attendee notice is drawn only when the caller sets isTicketVisible.
            if (isTicketVisible) {
                Row(
                    modifier = Modifier
                        .padding(top = MarmaladeSpacing.large)
                        .fillMaxWidth()
                        .background(
                            color = MarmaladeTheme.semanticColors.opportunity.base,
                            shape = RoundedCornerShape(MarmaladeRadii.small),
                        )
                        .padding(MarmaladeSpacing.small),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The icon uses the same inverse foreground tint as the text next to it, so
                    // both read against the opportunity background.
                    Icon(
                        painter = painterResource(R.drawable.ic_event_ticket),
                        contentDescription = stringResource(R.string.ticket),
                        modifier = Modifier.size(16.dp),
                        tint = MarmaladeTheme.semanticColors.inverse.foreground.base,
                    )
                    MarmaladeBodySmall(
                        text = stringResource(R.string.enter_email_address_attendee_rebrand),
                        modifier = Modifier.padding(start = MarmaladeSpacing.xSmall),
                        color = MarmaladeTheme.semanticColors.inverse.foreground.base,
                    )
                }
            }
        }

        // Enablement reflects only non-empty text, not validity, so a tap with a malformed address
        // runs the error branch of onClick rather than continueProcess.
        MarmaladePrimaryButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(48.dp)
                .fillMaxWidth(),
            enabled = isButtonEnabled,
            onClick = onClick,
            content = ButtonContent.Text { stringResource(R.string.next) },
        )
    }
}
