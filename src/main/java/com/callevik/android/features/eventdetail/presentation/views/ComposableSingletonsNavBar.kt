/*
 * Holds two shared composable lambdas. One is empty and uses RowScope as its receiver. The other
 * draws the filled Share icon with a localized description and a theme tint.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.secondaryBrandAndInverse

@Suppress("ktlint:experimental:composable-lambda-naming-check", "ComposableLambdaParameterNaming")
internal object ComposableSingletonsNavBar {
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    }

    /**
     * stringResource resolves the description during composition from the current configuration,
     * and the tint is read from EBTheme.colors each time this runs.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = stringResource(R.string.nav_bar_share),
            tint = EBTheme.colors.secondaryBrandAndInverse,
        )
    }
}
