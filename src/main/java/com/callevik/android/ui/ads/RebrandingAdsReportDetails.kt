/*
 * Shows a scrollable form for reporting an ad: a close button, a radio list of violations from a
 * string array, an email field and an optional comment field, then a submit button. Selection and
 * both text fields live in remembered Compose state, so every change recomposes the form. Each
 * text field keeps a TextFieldState and reads its shown text back from that state, so typed text
 * reaches the screen only through the state that the validators return. Submit is enabled only
 * when the email passes validateEmail() and a violation is picked. On click it calls
 * onCloseClicked before onSubmitReportClicked.
 */
package com.callevik.android.ui.ads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.textfield.TextFieldState
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge
import com.callevik.android.marmalade.typography.MarmaladeTitleSmall
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.utilities.validateEmail
import com.callevik.app.ui.R

/**
 * Fixed height for the submit button.
 */
private val MIN_HEIGHT_ADS_BUTTON = 48.dp

@Composable
fun RebrandingAdsReportDetails(
    modifier: Modifier = Modifier,
    eventId: String,
    onCloseClicked: () -> Unit = {},
    onSubmitReportClicked: (eventId: String, email: String, comment: String, selectedOption: String) -> Unit = { _, _, _, _ -> }
) {
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    // Violations are picked by string equality, so two identical strings in this array would show
    // as selected together.
    val violations = stringArrayResource(id = R.array.report_ad_violations)
    // An empty string means no violation is picked yet, which keeps the submit button disabled
    // through the isNotEmpty check below.
    var selectedOption by remember { mutableStateOf("") }
    // The field starts as a Regular state whose label lambda gives the email label and whose text
    // lambda gives empty text.
    var emailTextState by remember {
        mutableStateOf<TextFieldState>(TextFieldState.Regular({ stringResource(R.string.email) }, { "" }))
    }
    // Read on each recomposition, so it always matches the latest state held in emailTextState.
    val email = emailTextState.text()
    var commentTextState by remember {
        mutableStateOf<TextFieldState>(TextFieldState.Regular({ stringResource(R.string.comments_optional) }, { "" }))
    }
    val comment = commentTextState.text()

    // selectableGroup groups the radio rows below for accessibility, and verticalScroll keeps the
    // whole form reachable on short screens.
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .fillMaxWidth()
            .padding(horizontal = MarmaladeSpacing.medium)
            .padding(top = MarmaladeSpacing.xSmall, bottom = MarmaladeSpacing.medium)
            .selectableGroup(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Sits at the top end of the column, with no content description for the icon.
        IconButton(
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.End),
            content = {
                Icon(
                    painter = painterResource(id = com.callevik.app.ui.R.drawable.ic_cross),
                    tint = MarmaladeTheme.semanticColors.core.foreground.base,
                    contentDescription = null
                )
            },
            onClick = onCloseClicked,
        )
        MarmaladeTitleSmall(stringResource(R.string.report_ad_title))
        MarmaladeBodyMedium(
            text = stringResource(R.string.report_ad_subtitle),
            modifier = Modifier.padding(
                top = Spacing.xSmall,
            )
        )
        MarmaladeHeadLarge(
            text = stringResource(R.string.report_ad_violation_list_title),
            modifier = Modifier.padding(top = Spacing.large, bottom = Spacing.normal),
        )
        // One row per violation string, in array order.
        violations.map { violation ->
            val isSelected = violation == selectedOption
            // The whole row is the click target and carries the radio role, so tapping the label
            // also selects that option.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .selectable(
                        selected = isSelected,
                        onClick = { selectedOption = violation },
                        role = Role.RadioButton,
                    ),
                horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = isSelected,
                    onClick = null // selection is handled by the row
                )
                MarmaladeBodyMedium(violation)
            }
        }
        // Each keystroke builds the next state with plus(newEmail) and then runs the one-argument
        // validateEmail. Empty text or text that fails the address check becomes an error state.
        // For example, typing the first letter of an address marks the field red until the whole
        // text passes.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.normal)
                .testTag("emailTextField"),
            value = email,
            onValueChange = { newEmail ->
                emailTextState = newEmail.validateEmail(emailTextState.plus(newEmail))
            },
            label = { Text(stringResource(R.string.email)) },
            isError = emailTextState is TextFieldState.Error,
            shape = RoundedCornerShape(MarmaladeSpacing.xSmall),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                    emailTextState = email.validateEmail(emailTextState)
                }
            ),
            singleLine = true
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.small),
            verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xXXSmall),
            horizontalAlignment = Alignment.Start,
        ) {
            // The text is always kept, even past the limit. Over 100 characters only marks the
            // field as an error. The submit check below does not look at the comment state.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("commentsTextField"),
                value = comment,
                onValueChange = { newComment ->
                    commentTextState = newComment.validateComment(commentTextState.plus(newComment))
                },
                label = { Text(stringResource(R.string.comments_optional)) },
                isError = commentTextState is TextFieldState.Error,
                shape = RoundedCornerShape(MarmaladeSpacing.xSmall),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                ),
                singleLine = true
            )
            // Hint shown under the comment field.
            MarmaladeBodySmall(
                text = stringResource(id = R.string.max_characters),
                color = MarmaladeTheme.semanticColors.core.foreground.tertiary,
            )
        }
        // Worked out from the raw text rather than from emailTextState. For example, with a valid
        // email and no selection, the button stays disabled until a row is tapped.
        val isSubmitButtonEnabled = email.validateEmail() && selectedOption.isNotEmpty()
        MarmaladePrimaryButton(
            enabled = isSubmitButtonEnabled,
            content = ButtonContent.Text { stringResource(R.string.submit_report) },
            onClick = {
                onCloseClicked()
                onSubmitReportClicked(eventId, email, comment, selectedOption)
            },
            modifier = Modifier
                .padding(top = Spacing.xLarge)
                .height(MIN_HEIGHT_ADS_BUTTON)
                .fillMaxWidth()
        )
    }
}

/**
 * Overload taking a state. It returns the result of onState, with a predicate that is true for
 * invalid input. For example, "" gives true because it is empty. Any non-empty text gives true
 * when the no-argument validateEmail() returns false.
 */
private fun String.validateEmail(state: TextFieldState): TextFieldState {
    return state.onState {
        this@validateEmail.isEmpty() || !this@validateEmail.validateEmail()
    }
}

/**
 * The predicate is true only above 100 characters: 100 characters stay valid and 101 characters
 * become an error. Empty text is valid, which fits the optional comment field.
 */
fun String.validateComment(state: TextFieldState): TextFieldState {
    return state.onState {
        this@validateComment.length > 100
    }
}
