/*
 * Declares an empty composable extension on RowScope, callable only inside a Row's content.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.NewHierarchyNavbarPlaceholder() {
}
