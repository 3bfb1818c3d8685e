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
import com.callevik.android.theme.color.getDisabledText
import com.callevik.android.theme.color.getInversePrimaryBrand
import com.callevik.android.theme.color.getPrimaryBrand
import com.callevik.android.theme.color.getUi100
import com.callevik.android.theme.dimension.Size

/**
 * Wraps the Material button with brand colours, minimum size and padding.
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
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(
            minWidth = Size.buttonMinWidth,
            minHeight = Size.buttonMinHeight
        ),
        enabled = enabled,
        elevation = elevation,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = EBTheme.colors.getPrimaryBrand(),
            disabledBackgroundColor = EBTheme.colors.getUi100()
        ),
        contentPadding = PaddingValues(
            horizontal = Size.buttonHorizontalPadding,
            vertical = Size.buttonVerticalPadding
        )
    ) {
        Text(
            text = text,
            color = if (enabled) {
                EBTheme.colors.getInversePrimaryBrand()
            } else {
                EBTheme.colors.getDisabledText()
            },
            style = EBTheme.typography.bodyMediumBold,
            textAlign = TextAlign.Center
        )
    }
}
