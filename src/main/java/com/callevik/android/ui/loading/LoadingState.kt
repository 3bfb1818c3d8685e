package com.callevik.android.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.primaryBrand

/**
 * A screen or section that is loading: the brand spinner, centred in the space it is given.
 */
@Composable
fun LoadingState(
    modifier: Modifier = Modifier,
    spinnerSize: SpinnerSize = SpinnerSize.NORMAL,
    color: Color = EBTheme.colors.primaryBrand,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(spinnerSize.size),
            color = color,
        )
    }
}
