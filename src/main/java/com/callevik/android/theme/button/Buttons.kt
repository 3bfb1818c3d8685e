/*
 * Wraps Material's Button in the app's primary brand styling: colours and typography come from
 * EBTheme and sizes from Size, while the caller supplies the label, click handler and, optionally,
 * a modifier, enabled state and elevation.
 */
package com.callevik.android.theme.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.disabledText
import com.callevik.android.theme.color.inversePrimaryBrand
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.color.ui100
import com.callevik.android.theme.dimension.Size

/**
 * The suppressions cover the capitalised composable name and the parameter count.
 */
@Suppress("FunctionNaming", "LongParameterList")
@Composable
fun EBButtonPrimary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.elevation()
) {
    // defaultMinSize is chained after the caller's modifier, and the background switches to ui100
    // when enabled is false.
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
            color = if (enabled) {
                // The label colour is picked here from enabled, overriding the button's content
                // colour, so it must stay in step with the background choice above.
                EBTheme.colors.inversePrimaryBrand
            } else {
                EBTheme.colors.disabledText
            },
            style = EBTheme.typography.bodyMediumBold,
            textAlign = TextAlign.Center
        )
    }
}
