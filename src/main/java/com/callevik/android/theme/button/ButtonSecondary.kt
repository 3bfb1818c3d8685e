/*
 * Compose outlined button with the minimum size and padding from Size, the theme background as its
 * fill, and a border and label whose colours switch on enabled. Unlike EBButtonLink, it takes no
 * padding parameters.
 */
package com.callevik.android.theme.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.bodyText
import com.callevik.android.theme.color.disabledText
import com.callevik.android.theme.color.ui200
import com.callevik.android.theme.color.ui500
import com.callevik.android.theme.dimension.Size

/**
 * The outlined button beside EBButtonPrimary: the background colour with a grey border, the same
 * minimum size and padding, and a body-coloured label.
 */
@Suppress("FunctionNaming")
@Composable
fun EBButtonSecondary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The border is ui500 when enabled and ui200 when disabled. The background is set explicitly;
    // otherwise OutlinedButton would fill with the Material surface colour.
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
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = EBTheme.colors.background),
        contentPadding = PaddingValues(
            horizontal = Size.buttonHorizontalPadding,
            vertical = Size.buttonVerticalPadding
        )
    ) {
        // As in EBButtonLink, an explicit colour overrides the button's content colour, so the
        // enabled flag picks bodyText or disabledText here.
        Text(
            text = text,
            color = if (enabled) EBTheme.colors.bodyText else EBTheme.colors.disabledText,
            style = EBTheme.typography.bodyMediumBold,
            textAlign = TextAlign.Center
        )
    }
}
