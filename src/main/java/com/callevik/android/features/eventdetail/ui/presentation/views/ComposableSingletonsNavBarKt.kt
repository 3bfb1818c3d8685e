/*
 * Holds two composable lambdas, created once in a singleton object, for use by nav bar code.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.secondaryBrandAndInverse

object `ComposableSingletons$NavBarKt` {

    /**
     * Empty RowScope content, so any slot given this lambda lays out nothing.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
    }

    /**
     * Share icon whose contentDescription is read through stringResource, so it follows the
     * current locale, and whose tint is read from EBTheme during composition.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = stringResource(R.string.nav_bar_share),
            tint = EBTheme.colors.secondaryBrandAndInverse
        )
    }
}
