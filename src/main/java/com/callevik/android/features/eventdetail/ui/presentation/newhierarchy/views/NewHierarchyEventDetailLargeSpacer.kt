/*
 * Provides a lazy-list item body that inserts an empty Spacer. Modifier.size gives it a width and
 * height of Spacing.large, so it leaves that gap between neighbouring items.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.theme.dimension.Spacing

internal object NewHierarchyEventDetailLargeSpacer {
    @JvmField
    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.size(Spacing.large),
        )
    }
}
