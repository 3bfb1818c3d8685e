/*
 * Shows a circular progress indicator above a line of body text. Both sit in a Column that centres
 * them vertically and horizontally within the caller's modifier.
 */
package com.callevik.android.ui.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.dimension.Spacing
import unnamed.EBBodySmallText

/**
 * Callers must pass spinnerSize and loadingText. The color defaults to the theme's primaryBrand
 * and tints only the spinner, not the text.
 */
@Composable
fun EBLoadingSpinnerWithText(
    modifier: Modifier = Modifier,
    spinnerSize: SpinnerSize,
    color: Color = EBTheme.colors.primaryBrand,
    loadingText: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier applies to the Column, while the indicator gets a new Modifier
        // sized from the enum, for example 40.dp for NORMAL.
        CircularProgressIndicator(
            modifier = Modifier.size(spinnerSize.size),
            color = color
        )
        EBBodySmallText(
            text = loadingText,
            modifier = Modifier.padding(Spacing.normal)
        )
    }
}
