/*
 * Compose buttons: EBButtonLink puts one centred label inside a Material TextButton and colours
 * the label itself, not the container, while letting callers narrow the padding. noElevation is a
 * ButtonDefaults extension that returns zero elevation for every interaction state, so a button
 * using it casts no shadow when pressed, focused or hovered.
 */
package com.callevik.android.theme.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.control
import com.callevik.android.theme.color.disabledText
import com.callevik.android.theme.color.transparent
import com.callevik.android.theme.dimension.Size

/**
 * A text-only button in the control colour, with the buttons' minimum size; its padding can be
 * narrowed where it sits inline.
 */
@Suppress("FunctionNaming")
@Composable
fun EBButtonLink(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    horizontalPadding: Dp = Size.buttonHorizontalPadding,
    verticalPadding: Dp = Size.buttonVerticalPadding,
) {
    // defaultMinSize only applies where the incoming constraints leave a dimension unbounded, so a
    // size the caller sets earlier in the modifier still wins. Narrower padding, for example
    // horizontalPadding = 0.dp, moves the label closer to the edge but keeps the buttonMinWidth
    // floor. The background is the theme's transparent colour.
    TextButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(
            minWidth = Size.buttonMinWidth,
            minHeight = Size.buttonMinHeight
        ),
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(backgroundColor = EBTheme.colors.transparent),
        contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = verticalPadding)
    ) {
        // An explicit colour on Text overrides the button's content colour, so the enabled state
        // is mirrored here by hand: control when enabled, disabledText when not.
        Text(
            text = text,
            color = if (enabled) EBTheme.colors.control else EBTheme.colors.disabledText,
            style = EBTheme.typography.bodyMediumBold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Button elevation that stays flat in every state: at rest, pressed, focused, hovered and disabled.
 */
@Composable
fun ButtonDefaults.noElevation() = elevation(
    defaultElevation = 0.dp,
    pressedElevation = 0.dp,
    disabledElevation = 0.dp,
    focusedElevation = 0.dp,
    hoveredElevation = 0.dp
)
