/*
 * Supplies a back-arrow icon as a composable lambda. It can be passed wherever a `@Composable ()
 * -> Unit` slot is expected.
 */
package com.callevik.android.features.eventdetail.presentation

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.secondaryBrandAndInverse

internal val HierarchyScreenBackIcon = @Composable {
    // The content description comes from a string resource so screen readers announce it. The tint
    // follows the current theme's colors.
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = stringResource(R.string.nav_bar_back),
        tint = EBTheme.colors.secondaryBrandAndInverse
    )
}
