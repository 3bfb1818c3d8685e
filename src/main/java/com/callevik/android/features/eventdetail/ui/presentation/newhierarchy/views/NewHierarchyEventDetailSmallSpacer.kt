/*
 * Provides a lazy-list item body that renders an empty Spacer. Its width and height both equal
 * Spacing.small, which makes it a small fixed gap between items.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.theme.dimension.Spacing

internal object NewHierarchyEventDetailSmallSpacer {
    @JvmField
    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.size(Spacing.small),
        )
    }
}
