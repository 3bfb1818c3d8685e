/*
 * Draws a tappable filter icon: an IconButton passes taps to the caller's onClick and wraps an
 * Icon whose image and label come from app resources.
 */
package com.callevik.android.ui.icons

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.callevik.app.ui.R

@Composable
fun FilterIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // The string resource gives screen readers a label to announce for this button.
        Icon(
            painter = painterResource(id = R.drawable.ic_filter_chunky_24dp),
            contentDescription = stringResource(id = R.string.filter_button),
        )
    }
}
