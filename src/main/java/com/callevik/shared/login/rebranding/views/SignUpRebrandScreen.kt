/*
 * Builds a sign-up form in Compose with a read-only reference email, then confirmed-email,
 * first-name, last-name and password fields, terms text with links, and a Next button. Each field
 * keeps its TextFieldState in remembered state and is revalidated by the helpers at the end of the
 * file on three triggers: every edit, every loss of focus after the field's focus flag is set, and
 * the Next or Send key. A shared submit lambda revalidates all four fields and calls onNextClicked
 * only when none reports an error. The button's enabled flag is shared by all fields, and any edit
 * turns it on.
 */
package com.callevik.shared.login.rebranding.views

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.textfield.HelperState
import com.callevik.android.marmalade.textfield.HelperState.None
import com.callevik.android.marmalade.textfield.MarmaladePasswordField
import com.callevik.android.marmalade.textfield.MarmaladeTextFieldWithHelper
import com.callevik.android.marmalade.textfield.PasswordState
import com.callevik.android.marmalade.textfield.TextFieldState
import com.callevik.android.marmalade.textfield.TextFieldState.Regular
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeTitleSmall
import com.callevik.legacy.common.utilities.validateEmail
import com.callevik.shared.R
import com.callevik.shared.login.utils.LoginClickableSpan.ClickableSpanAction
import com.callevik.shared.login.viewModel.SignUpViewModel.FormSubmissionParams
import kotlin.sequences.map
import kotlin.sequences.sequenceOf
import kotlin.sequences.zip
import kotlin.text.indexOf
import kotlin.text.replace
import kotlin.text.trim

/**
 * Order matters: the n-th marked span in the terms string is paired with the n-th action here, so
 * reordering entries sends a link to the wrong page.
 */
private val TOS_LINKS = sequenceOf(
    ClickableSpanAction.TERMS_OF_SERVICE,
    ClickableSpanAction.COMMUNITY_GUIDELINES,
    ClickableSpanAction.PRIVACY_POLICY,
)

/**
 * referenceMail is both shown in the disabled top field and used as the value the confirmed email
 * must match. The loading flag swaps the button label for a spinner. onNextClicked receives the
 * current texts of the four fields.
 */
@Composable
fun SignUpRebrandScreen(
    modifier: Modifier = Modifier,
    referenceMail: String = "",
    enabled: Boolean = true,
    loading: Boolean = false,
    onNextClicked: (FormSubmissionParams) -> Unit = {},
) {
    // Used by the Next IME actions to move focus to the field below before validating the one
    // being left.
    val focusManager = LocalFocusManager.current

    // Seeded from enabled only once, since remember has no key, so later changes to the enabled
    // parameter are not picked up; the first edit in any field sets it to true through
    // enableButton.
    val isEnabled = remember { mutableStateOf(enabled) }

    val emailState =
        remember {
            mutableStateOf<TextFieldState>(
                Regular({ stringResource(id = R.string.signup_confirm_email) }, { "" })
            )
        }
    // Each wasFocused flag is set by the first focus event that does not validate, so validation
    // on blur only starts after that.
    var emailWasFocused by remember { mutableStateOf(false) }
    // Read fresh on every recomposition, which is why the focus handlers below are keyed on these
    // texts.
    val email = emailState.value.text()

    val firstNameState =
        remember {
            mutableStateOf<TextFieldState>(
                Regular({ stringResource(id = R.string.signup_first_name) }, { "" })
            )
        }
    var firstNameWasFocused by remember { mutableStateOf(false) }
    val firstName = firstNameState.value.text()

    val lastNameState =
        remember {
            mutableStateOf<TextFieldState>(
                Regular({ stringResource(id = R.string.signup_last_name) }, { "" })
            )
        }
    var lastNameWasFocused by remember { mutableStateOf(false) }

    val lastName = lastNameState.value.text()

    val passwordState =
        remember {
            mutableStateOf<TextFieldState>(
                Regular({ stringResource(id = R.string.signup_password) }, { "" })
            )
        }
    var passwordWasFocused by remember { mutableStateOf(false) }
    val password = passwordState.value.text()

    // Helper shown under the password field; every password edit resets it to None.
    val passwordError = remember { mutableStateOf<HelperState>(None) }
    // derivedStateOf reads both passwordState and passwordError, so the PasswordState handed to
    // the field is rebuilt whenever either changes. Its onValueChange validates the combined state
    // and text, clears the helper and enables the button.
    val passwordRealState = remember {
        derivedStateOf {
            PasswordState(
                stringState = passwordState.value,
                helperState = passwordError.value,
                onValueChange = { value: String ->
                    passwordState.value = value.validatePassword(
                        state = passwordState.value + value,
                    )
                    passwordError.value = None
                    isEnabled.enableButton()
                },
            )
        }
    }

    // Rebuilt on every recomposition from the current texts; it is also a key of submit, so submit
    // always captures the latest values.
    val params = FormSubmissionParams(
        email = email,
        firstName = firstName,
        lastName = lastName,
        password = password
    )

    // Send and the button submit alike: every field is revalidated first, so a field never blurred
    // or typed in is checked too, and the form goes only when all four are free of errors.
    val submit = remember(params, onNextClicked, referenceMail) {
        {
            emailState.value = validateEmail(
                confirmedEmail = email,
                state = emailState.value,
                reference = referenceMail
            )
            firstNameState.value = validateField(value = firstName, state = firstNameState.value)
            lastNameState.value = validateField(value = lastName, state = lastNameState.value)
            passwordState.value = password.validatePassword(state = passwordState.value)
            // Uses the non-short-circuit and, so all four error flags are read even after one
            // fails; the validations above have already run for every field regardless.
            if (!emailState.value.error and
                !firstNameState.value.error and
                !lastNameState.value.error and
                !passwordState.value.error
            ) {
                onNextClicked(params)
            }
        }
    }

    // The button is drawn after the Column in this Box and aligned to the bottom, so it sits over
    // the lower part of the scrolling content.
    Box(
        modifier = modifier
            .padding(horizontal = MarmaladeSpacing.medium, vertical = 0.dp)
            .padding(bottom = MarmaladeSpacing.medium)
        ,
        contentAlignment = Alignment.TopStart
    ) {

        // fillMaxSize plus verticalScroll lets the fields scroll when the keyboard or a small
        // screen leaves too little height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.large),
            horizontalAlignment = Alignment.Start,
        ) {
            MarmaladeTitleSmall(
                text = stringResource(id = R.string.create_account_title),
                modifier = Modifier.padding(bottom = MarmaladeSpacing.xSmall),
            )

            // Read-only display of referenceMail. It is built anew each composition with no helper
            // and is never validated.
            MarmaladeTextFieldWithHelper(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("email_field"),
                state = Regular(
                    { stringResource(id = R.string.signup_email) },
                    { referenceMail }
                ),
                helperState = None,
                enabled = false,
            )

            // Keyed on email and referenceMail so the lambda validates the current text; without
            // the keys it would keep comparing the text captured at first composition. A blur
            // validates only once emailWasFocused is set, and any other focus event sets the flag.
            val onConfirmedEmailFocusChange = remember(email, referenceMail) {
                { focusState: FocusState ->
                    if (!focusState.isFocused && emailWasFocused) {
                        emailState.value = validateEmail(
                            confirmedEmail = email,
                            state = emailState.value,
                            reference = referenceMail
                        )
                    } else {
                        emailWasFocused = true
                    }
                }
            }

            // The helper text comes from toConfirmedEmailError with the mismatch string, so one
            // message covers empty, malformed and non-matching input.
            MarmaladeTextFieldWithHelper(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged(onConfirmedEmailFocusChange)
                    .testTag("confirmed_email_field"),
                state = emailState.value,
                helperState = emailState.value.toConfirmedEmailError(
                    reference = referenceMail,
                    emptyFieldMessage = { stringResource(id = R.string.signup_email_mismatch) }
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(focusDirection = FocusDirection.Down)
                        emailState.value = validateEmail(
                            confirmedEmail = email,
                            state = emailState.value,
                            reference = referenceMail
                        )
                    }
                ),
                onValueChange = remember(referenceMail) {
                    {
                        // Validates on every keystroke against the state combined with the new
                        // text by TextFieldState's plus operator; it reads emailState.value at
                        // call time, so keying only on referenceMail is enough.
                        emailState.value = validateEmail (
                            confirmedEmail = it,
                            state = emailState.value + it,
                            reference = referenceMail
                        )
                        isEnabled.enableButton()
                    }
                }
            )

            // Same blur rule as the email handler, keyed on firstName so the captured text stays
            // current.
            val onFirstNameFocusChange = remember(firstName) {
                { focusState: FocusState ->
                    if (!focusState.isFocused && firstNameWasFocused) {
                        firstNameState.value = validateField(
                            value = firstName,
                            state = firstNameState.value,
                        )
                    } else {
                        firstNameWasFocused = true
                    }
                }
            }

            MarmaladeTextFieldWithHelper(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged(onFirstNameFocusChange)
                    .testTag("first_name_field"),
                state = firstNameState.value,
                helperState = firstNameState.value.toRegularError(
                    { stringResource(id = R.string.signup_first_name_error) }
                ),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(focusDirection = FocusDirection.Down)
                        firstNameState.value = validateField(
                            value = firstName,
                            state = firstNameState.value,
                        )
                    }
                ),
                onValueChange = remember {
                    {
                        // No key is needed because the new text arrives as it and the state is
                        // read through .value when the lambda runs. An empty name fails at once,
                        // so deleting the last character shows the error.
                        firstNameState.value = validateField(
                            value = it,
                            state = firstNameState.value + it,
                        )
                        isEnabled.enableButton()
                    }
                }
            )

            // Mirrors the first-name handler for the last-name field.
            val onLastNameFocusChange = remember(lastName) {
                { focusState: FocusState ->
                    if (!focusState.isFocused && lastNameWasFocused) {
                        lastNameState.value = validateField(
                            value = lastName,
                            state = lastNameState.value,
                        )
                    } else {
                        lastNameWasFocused = true
                    }
                }
            }

            MarmaladeTextFieldWithHelper(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged(onLastNameFocusChange)
                    .testTag("last_name_field"),
                state = lastNameState.value,
                helperState = lastNameState.value.toRegularError(
                    { stringResource(id = R.string.signup_last_name_error) }
                ),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(focusDirection = FocusDirection.Down)
                        lastNameState.value = validateField(
                            value = lastName,
                            state = lastNameState.value
                        )
                    }
                ),
                onValueChange = remember {
                    {
                        // Same per-keystroke check as the first name: the text is combined into
                        // the state, validated for emptiness, and the button is enabled.
                        lastNameState.value = validateField(
                            value = it,
                            state = lastNameState.value + it
                        )
                        isEnabled.enableButton()
                    }
                }
            )

            // Keyed on password so a blur validates the current text; an edit is validated through
            // passwordRealState instead.
            val onPasswordFocusChange = remember(password) {
                { focusState: FocusState ->
                    if (!focusState.isFocused && passwordWasFocused) {
                        passwordState.value = password.validatePassword(
                            state = passwordState.value,
                        )
                    } else {
                        passwordWasFocused = true
                    }
                }
            }

            // Send on the keyboard runs the same submit as the button, so either path revalidates
            // all four fields.
            MarmaladePasswordField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged(onPasswordFocusChange)
                    .testTag("password_field"),
                state = passwordRealState.value,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(
                    onSend = { submit() }
                ),
            )

            AcceptanceText()
        }

        // While loading, a Spinner replaces the label, but the button keeps the shared enabled
        // flag and its onClick.
        MarmaladePrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .align(Alignment.BottomCenter)
                .testTag("next_button"),
            content = if (loading) {
                ButtonContent.Spinner
            } else {
                ButtonContent.Text({ stringResource(id = R.string.signup_next) })
            },
            enabled = isEnabled.value,
            onClick = submit
        )
    }
}

/**
 * Only ever sets true; nothing in this file turns the button off again.
 */
private fun MutableState<Boolean>.enableButton() {
    value = true
}

/**
 * Shows the terms text with each %@-marked span underlined and tagged with its link. A tap inside
 * a tagged span opens that URL.
 */
@Composable
private fun AcceptanceText() {
    val tosText = stringResource(
        id = R.string.tos_signup_rebrand,
    )
    // The displayed text drops the markers, while the regex below still runs on the raw string to
    // find which spans were marked.
    val text = tosText.replace("%@", "")
    val builder = AnnotatedString.Builder(text = text)
    // Base colour for the whole text; the link styles added later only add underline on top of it.
    builder.addStyle(
        style = SpanStyle(
            color = MarmaladeTheme.semanticColors.core.foreground.secondary,
        ),
        start = 0,
        end = text.length,
    )

    // Each link text is wrapped in %@ markers in the raw string
    """%@(.+?)%@""".toRegex().findAll(input = tosText).map { it.groupValues[1] }.zip(TOS_LINKS)
        .forEach { (matchingString, action) ->
            val index = text.indexOf(matchingString)
            // Offsets are found in the stripped text. With raw "Read %@Terms%@, %@Rules%@ and
            // %@Privacy%@", the text is "Read Terms, Rules and Privacy" and "Terms" starts at 5,
            // ending at 10. indexOf takes the first occurrence, so link text that also appears
            // earlier in the plain wording is marked there. zip drops matches beyond the three
            // actions.
            builder.addStyle(
                style = SpanStyle(
                    textDecoration = TextDecoration.Underline,
                ),
                start = index,
                end = index + matchingString.length,
            )
            // The tag is the action's gaScreen or an empty string; the click handler ignores the
            // tag and uses only the URL stored as the annotation.
            builder.addStringAnnotation(
                tag = action.gaScreen ?: "",
                annotation = action.url,
                start = index,
                end = index + matchingString.length,
            )
        }
    val annotatedText = builder.toAnnotatedString()

    val context = LocalContext.current
    // Looks up annotations at the exact tapped offset. A tap outside every link finds none and
    // does nothing; otherwise the first hit's URL opens through ACTION_VIEW.
    MarmaladeBodySmall(
        text = annotatedText,
        onClick = {
            annotatedText.getStringAnnotations(
                start = it,
                end = it,
            ).firstOrNull()?.let { tagged ->
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(tagged.item))
                )
            }
        }
    )
}

private fun validateEmail(
    confirmedEmail: String,
    state: TextFieldState,
    reference: String,
): TextFieldState = state.onState {
    confirmedEmail.isEmpty() ||
        !validateEmail(email = confirmedEmail) ||
        confirmedEmail.lowercase().trim() != reference.lowercase().trim()
}

/**
 * The only rule for names is non-empty, so a name of only spaces is not rejected.
 */
private fun validateField(
    value: String,
    state: TextFieldState,
): TextFieldState = state.onState {
    value.isEmpty()
}

/**
 * The lambda is true for passwords shorter than 8 characters: 7 characters fail and 8 pass. No
 * other rule on content is applied here.
 */
fun String.validatePassword(
    state: TextFieldState,
): TextFieldState = state.onState {
    this@validatePassword.length < 8
}
