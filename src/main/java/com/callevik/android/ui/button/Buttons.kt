/*
 * Wraps the Material Button, OutlinedButton and TextButton in three app-styled buttons that share
 * one minimum size, one content padding and one bold body text style taken from Size and EBTheme.
 * Each wrapper picks its label color from the enabled flag, and the outlined one also picks its
 * border color that way. Because the label color is always set explicitly, the content color from
 * buttonColors is never used for the text. An extension on ButtonDefaults builds an elevation with
 * every state at zero, which can be passed to the primary button. Private previews call one helper
 * with a night-mode flag that is handed to EBTheme.
 */
package com.callevik.android.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.callevik.android.ui.EBTheme
import com.callevik.android.ui.color.disabledText
import com.callevik.android.ui.color.inversePrimaryBrand
import com.callevik.android.ui.color.primaryBrand
import com.callevik.android.ui.color.ui100
import com.callevik.android.ui.color.ui200
import com.callevik.android.ui.color.ui500
import com.callevik.android.ui.color.bodyText
import com.callevik.android.ui.color.control
import com.callevik.android.ui.color.transparent
import com.callevik.android.ui.dimension.Size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import com.callevik.android.ui.dimension.Spacing

/**
 * A filled button in the brand color. The elevation defaults to Material's own, and
 * ButtonDefaults.noElevation() can be passed instead for a flat look.
 */
@Composable
fun EBButtonPrimary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.elevation()
) {
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(
            minWidth = Size.buttonMinWidth,
            minHeight = Size.buttonMinHeight
        ),
        enabled = enabled,
        elevation = elevation,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = EBTheme.colors.primaryBrand,
            disabledBackgroundColor = EBTheme.colors.ui100
        ),
        contentPadding = PaddingValues(
            horizontal = Size.buttonHorizontalPadding,
            vertical = Size.buttonVerticalPadding
        )
    ) {
        Text(
            text = text,
            color = if (enabled) EBTheme.colors.inversePrimaryBrand else EBTheme.colors.disabledText,
            style = EBTheme.typography.bodyMediumBold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * An outlined button on the theme background. The background is the same in both states, so only
 * the border and the label color show whether it is disabled.
 */
@Composable
fun EBButtonSecondary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(
            minWidth = Size.buttonMinWidth,
            minHeight = Size.buttonMinHeight
        ),
        enabled = enabled,
        border = BorderStroke(
            width = Size.buttonBorderSize,
            color = if (enabled) EBTheme.colors.ui500 else EBTheme.colors.ui200
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = EBTheme.colors.background,
            disabledBackgroundColor = EBTheme.colors.background
        ),
        contentPadding = PaddingValues(
            horizontal = Size.buttonHorizontalPadding,
            vertical = Size.buttonVerticalPadding
        )
    ) {
        Text(
            text = text,
            color = if (enabled) EBTheme.colors.bodyText else EBTheme.colors.disabledText,
            style = EBTheme.typography.bodyMediumBold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A text-only button with a transparent background in both states. It keeps the same minimum size
 * and padding as the other two, so the three styles line up when stacked.
 */
@Composable
fun EBButtonLink(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    TextButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(
            minWidth = Size.buttonMinWidth,
            minHeight = Size.buttonMinHeight
        ),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = EBTheme.colors.transparent,
            disabledBackgroundColor = EBTheme.colors.transparent
        ),
        contentPadding = PaddingValues(
            horizontal = Size.buttonHorizontalPadding,
            vertical = Size.buttonVerticalPadding
        )
    ) {
        Text(
            text = text,
            color = if (enabled) EBTheme.colors.control else EBTheme.colors.disabledText,
            style = EBTheme.typography.bodyMediumBold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Sets all five elevation states to 0.dp, so no shadow appears even when the button is pressed,
 * focused or hovered. It must be called during composition because elevation() is itself
 * composable.
 */
@Composable
fun ButtonDefaults.noElevation() = elevation(
    defaultElevation = 0.dp,
    pressedElevation = 0.dp,
    disabledElevation = 0.dp,
    focusedElevation = 0.dp,
    hoveredElevation = 0.dp
)

@Preview
@Composable
private fun PreviewButtonsLight() {
    PreviewButtons(false)
}

@Preview
@Composable
private fun PreviewButtonsDark() {
    PreviewButtons(true)
}

/**
 * Wraps its content in EBTheme with the nightMode chosen by the caller. The light and dark
 * previews differ only in this flag.
 */
@Composable
private fun PreviewButtons(nightMode: Boolean) {
    EBTheme(nightMode) {
    }
}

/**
 * A composable lambda that stacks one enabled and one disabled instance of each button style in a
 * padded, horizontally centered Column, with Spacing.large between items and each button stretched
 * to full width.
 */
private val ButtonPrimaryPreview =
    @Composable {
        Column(
            modifier = Modifier.padding(Spacing.large),
            verticalArrangement = Arrangement.spacedBy(Spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            EBButtonPrimary(
                text = "Primary",
                onClick = { },
                modifier = Modifier.fillMaxWidth()
            )

            EBButtonPrimary(
                text = "Primary disabled",
                enabled = false,
                onClick = { },
                modifier = Modifier.fillMaxWidth()
            )

            EBButtonSecondary(
                text = "Secondary",
                onClick = { },
                modifier = Modifier.fillMaxWidth()
            )

            EBButtonSecondary(
                text = "Secondary disabled",
                enabled = false,
                onClick = { },
                modifier = Modifier.fillMaxWidth()
            )
            EBButtonLink(
                text = "Link",
                onClick = { },
                modifier = Modifier.fillMaxWidth()
            )
            EBButtonLink(
                text = "Link disabled",
                enabled = false,
                onClick = { },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
