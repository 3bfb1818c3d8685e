/*
 * Keeps shared composable lambdas for the navbar: an empty RowScope slot, a tinted share icon, and
 * three NewHierarchyNavbar renderings covering default arguments, a titled content state and a
 * transparent content state.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.ui.presentation.views.NavBarContent
import com.callevik.android.features.eventdetail.ui.presentation.views.NavBarState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.secondaryBrandAndInverse

internal object ComposableSingletonsNewHierarchyNavbarKt {
    @JvmField
    val lambda_1: @Composable RowScope.() -> Unit = {  }
    /**
     * The icon's label comes from R.string.nav_bar_share, so accessibility services can announce
     * it, and the tint is read from EBTheme.colors during composition.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = stringResource(R.string.nav_bar_share),
            tint = EBTheme.colors.secondaryBrandAndInverse
        )
    }
    @JvmField
    val lambda_3: @Composable () -> Unit = { NewHierarchyNavbar() }
    @JvmField
    val lambda_4: @Composable () -> Unit = {
        NewHierarchyNavbar(state = NavBarState.Content(NavBarContent("Example Title")))
    }
    /**
     * Only isTransparent is passed, so the title and any other NavBarContent fields keep their
     * defaults.
     */
    @JvmField
    val lambda_5: @Composable () -> Unit = {
        NewHierarchyNavbar(state = NavBarState.Content(NavBarContent(isTransparent = true)))
    }
}
