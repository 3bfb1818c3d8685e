/*
 * Provides a lazy-list item body holding only a Spacer. Modifier.size sets both its width and its
 * height to Spacing.normal, so it forms a square gap of that size.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.theme.dimension.Spacing

internal object NewHierarchyEventDetailNormalSpacer {
    @JvmField
    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.size(Spacing.normal),
        )
    }
}
