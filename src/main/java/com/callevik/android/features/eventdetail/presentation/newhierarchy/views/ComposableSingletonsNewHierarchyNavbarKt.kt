/*
 * Holds ready-made composable lambdas that can be reused wherever a navbar slot expects content.
 * Five of them render nothing: one runs with a RowScope receiver and four take no receiver. Only
 * the sixth draws anything, a NavBarMenuItem.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable

object ComposableSingletonsNewHierarchyNavbarKt {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
    }
    internal val lambda_2: @Composable () -> Unit = {
    }
    internal val lambda_3: @Composable () -> Unit = {
    }
    internal val lambda_4: @Composable () -> Unit = {
    }
    internal val lambda_5: @Composable () -> Unit = {
    }

    /**
     * Draws a NavBarMenuItem with the filled share icon and a fixed content description. Its
     * trailing click lambda is empty, so tapping the item does nothing.
     */
    internal val lambda_6: @Composable () -> Unit = {
        NavBarMenuItem(
            vector = Icons.Filled.Share,
            contentDescription = "Test Item"
        ) {
            // Do nothing
        }
    }
}
