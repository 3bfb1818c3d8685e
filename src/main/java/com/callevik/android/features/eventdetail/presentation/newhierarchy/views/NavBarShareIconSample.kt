/*
 * Sample that draws the filled Share icon for the navigation bar, labelled with the nav_bar_share
 * string and tinted with the theme's secondaryBrandAndInverse color.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.secondaryBrandAndInverse

@Composable
fun NavBarShareIconSample() {
    // Both values are resolved during composition: the localized label from resources, and the
    // tint from EBTheme.colors.
    Icon(
        imageVector = Icons.Filled.Share,
        contentDescription = stringResource(id = R.string.nav_bar_share),
        tint = EBTheme.colors.secondaryBrandAndInverse,
    )
}
