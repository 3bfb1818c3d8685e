/*
 * Describes and draws Marmalade text fields with a helper line beneath them. HelperState says what
 * that line holds, and keeps its colour and text as composable lambdas so theme values are read
 * when the helper composes. MarmaladeTextStyle answers the Material TextFieldColors queries by
 * choosing among its eight colours from the enabled, error and focus flags.
 * MarmaladeTextFieldWithHelper nests MarmaladeTextField inside Helper. MarmaladePasswordField
 * builds on it with a remembered show/hide flag that both adds the eye button and switches the
 * masking transformation. PasswordState is immutable: each operator returns a new copy that keeps
 * the helper and the change callback.
 */
package com.callevik.android.marmalade.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.callevik.android.marmalade.MarmaladeTheme

/**
 * What a text field shows under itself: nothing, a text, or a text with an icon (as for errors).
 */
sealed class HelperState(val color: @Composable () -> Color) {
    /**
     * The no-helper case still carries a colour, the secondary foreground, so callers can pass
     * helperState.color without checking which case they hold.
     */
    object None : HelperState({ MarmaladeTheme.semanticColors.core.foreground.secondary })

    /**
     * Every case that has text. Being sealed, a when over HelperState is exhaustive with None,
     * TextOnly and TextAndIcon. The color argument is passed up to HelperState rather than kept as
     * a property here.
     */
    sealed class Content(val text: @Composable () -> String, color: @Composable () -> Color) : HelperState(color) {
        // Text alone, in the secondary foreground unless another colour lambda is given.
        class TextOnly(
            text: @Composable () -> String,
            color: @Composable () -> Color = { MarmaladeTheme.semanticColors.core.foreground.secondary },
        ) : Content(text, color)

        // Text with an icon painter and a description that may be null. The colour also defaults
        // to the secondary foreground, so a helper meant to look like an error needs its own
        // colour lambda.
        class TextAndIcon(
            text: @Composable () -> String,
            val description: @Composable () -> String?,
            val icon: @Composable () -> Painter,
            color: @Composable () -> Color = { MarmaladeTheme.semanticColors.core.foreground.secondary },
        ) : Content(text, color)
    }
}

/**
 * The colours of a Marmalade text field: its container, the border (strong at rest, the action
 * colour when focused, the danger colour on error), the focused label and leading icon, and the
 * text.
 */
class MarmaladeTextStyle(
    private val containerColor: Color,
    private val unfocusedBorderColor: Color,
    private val focusedBorderColor: Color,
    private val focusedLeadingIconColor: Color,
    private val focusedLabelColor: Color,
    private val focusedTextColor: Color,
    private val unfocusedTextColor: Color,
    private val unfocusedErrorBorderColor: Color,
) : TextFieldColors {
    /**
     * Scales the colour's existing alpha rather than replacing it. If ContentAlpha.disabled is
     * 0.38, an opaque colour ends at 0.38 and one already at 0.5 ends at 0.19. It is composable
     * because ContentAlpha is read from the current composition.
     */
    @Composable
    private fun Color.orDisabled(enabled: Boolean) = if (enabled) this else copy(alpha = alpha * ContentAlpha.disabled)

    /**
     * Text keeps the focused text colour whether or not the field has focus; only being disabled
     * changes it.
     */
    @Composable
    override fun textColor(enabled: Boolean): State<Color> = rememberUpdatedState(focusedTextColor.orDisabled(enabled))

    /**
     * The container colour ignores enabled, so a disabled field keeps its full background.
     */
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> = rememberUpdatedState(containerColor)

    /**
     * copy sets the alpha to ContentAlpha.medium, discarding whatever alpha unfocusedTextColor
     * had, and orDisabled then scales that further.
     */
    @Composable
    override fun placeholderColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(unfocusedTextColor.copy(alpha = ContentAlpha.medium).orDisabled(enabled))

    @Composable
    override fun labelColor(enabled: Boolean, error: Boolean, interactionSource: InteractionSource): State<Color> {
        // Collecting focus as state makes this recompose when the field gains or loses focus, so
        // the label colour follows it.
        val focused by interactionSource.collectIsFocusedAsState()
        // Error is checked first, so a focused field in error shows the danger colour, not the
        // focused label colour.
        val color = when {
            error -> unfocusedErrorBorderColor
            focused -> focusedLabelColor
            else -> unfocusedTextColor
        }
        // rememberUpdatedState keeps one State object across recompositions and writes the newly
        // chosen colour into it each time.
        return rememberUpdatedState(color.orDisabled(enabled))
    }

    /**
     * This overload has no interaction source, so it cannot see focus. It always gives the resting
     * text colour, and isError has no effect.
     */
    @Composable
    override fun leadingIconColor(enabled: Boolean, isError: Boolean): State<Color> =
        rememberUpdatedState(unfocusedTextColor.orDisabled(enabled))

    /**
     * The focus-aware overload: a focused field gets focusedLeadingIconColor, otherwise the
     * resting text colour. isError is not read here either, so the leading icon never takes the
     * danger colour.
     */
    @Composable
    override fun leadingIconColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        return rememberUpdatedState((if (focused) focusedLeadingIconColor else unfocusedTextColor).orDisabled(enabled))
    }

    /**
     * The trailing icon, such as the password eye, takes the danger colour on error and ignores
     * focus.
     */
    @Composable
    override fun trailingIconColor(enabled: Boolean, isError: Boolean): State<Color> =
        rememberUpdatedState((if (isError) unfocusedErrorBorderColor else unfocusedTextColor).orDisabled(enabled))

    /**
     * Drives the border line. Precedence is error, then focus, then rest, so a focused field in
     * error keeps the danger border.
     */
    @Composable
    override fun indicatorColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        val color = when {
            isError -> unfocusedErrorBorderColor
            focused -> focusedBorderColor
            else -> unfocusedBorderColor
        }
        return rememberUpdatedState(color.orDisabled(enabled))
    }

    /**
     * Takes no enabled flag, so the cursor colour is never dimmed. It is the danger colour on
     * error and otherwise the focused border colour.
     */
    @Composable
    override fun cursorColor(isError: Boolean): State<Color> =
        rememberUpdatedState(if (isError) unfocusedErrorBorderColor else focusedBorderColor)
}

/**
 * A MarmaladeTextField with its helper (text, or text and icon) underneath.
 */
@Composable
fun MarmaladeTextFieldWithHelper(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    helperState: HelperState,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit = {},
) {
    // helperState goes to Helper both whole and as its colour lambda, and the field is Helper's
    // content.
    Helper(
        state = helperState,
        enabled = enabled,
        color = helperState.color,
    ) {
        // The caller's modifier reaches the field, not Helper, so sizing or padding applies to the
        // field alone.
        MarmaladeTextField(
            modifier = modifier,
            state = state,
            enabled = enabled,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            onValueChange = onValueChange,
        )
    }
}

/**
 * A password field's state: the field, the helper under it, and what to do when the text changes.
 */
class PasswordState(
    val stringState: TextFieldState,
    val helperState: HelperState = HelperState.None,
    val onValueChange: (String) -> Unit,
) {
    /**
     * The field's state (its text, label and error flag).
     */
    val info: TextFieldState get() = stringState

    /**
     * The same password state with the field's text replaced.
     */
    operator fun plus(text: String): PasswordState = PasswordState(stringState + text, helperState, onValueChange)

    /**
     * The same password state with the field in its error (true) or regular (false) state.
     */
    infix fun onState(error: Boolean): PasswordState = PasswordState(stringState.onState(error), helperState, onValueChange)

    /**
     * The same password state with [error] shown under the field.
     */
    infix fun withError(error: HelperState): PasswordState = PasswordState(stringState, error, onValueChange)
}

/**
 * A text field for a password: the text is hidden until the trailing eye icon shows it.
 */
@Composable
fun MarmaladePasswordField(
    modifier: Modifier = Modifier,
    state: PasswordState,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Starts hidden and survives configuration changes through rememberSaveable. It is local UI
    // state that the caller's PasswordState does not hold.
    var visible by rememberSaveable { mutableStateOf(false) }
    // Keyed on the caller's field state and on the flag. A new TextFieldState from the caller gets
    // the eye button again, and each toggle rebuilds the copy with the matching icon.
    val fieldState = remember(state.stringState, visible) {
        state.stringState.withTrailingIcon {
            // Flipping the saved flag recomposes this field, which swaps the icon and the visual
            // transformation together.
            IconButton(onClick = { visible = !visible }) {
                // The icon shows what a tap will do: a crossed eye while the text shows, an open
                // eye while it is masked.
                Icon(
                    imageVector = if (visible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription = null,
                )
            }
        }
    }
    // keyboardType is forced to Password over whatever the caller passed, while the caller's other
    // keyboard options are kept. PasswordVisualTransformation masks the text only on screen, so
    // onValueChange still gets the real characters.
    MarmaladeTextFieldWithHelper(
        modifier = modifier,
        state = fieldState,
        helperState = state.helperState,
        enabled = enabled,
        keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Password),
        keyboardActions = keyboardActions,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        onValueChange = state.onValueChange,
    )
}
