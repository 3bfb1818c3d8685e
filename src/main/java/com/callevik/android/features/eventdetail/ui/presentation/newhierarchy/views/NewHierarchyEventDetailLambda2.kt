/*
 * Supplies a lazy-list item body that draws a Divider colored ui200 from EBTheme. Spacing.normal
 * padding narrows it horizontally, and Spacing.large padding adds space above and below it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui200
import com.callevik.android.theme.dimension.Spacing

internal object NewHierarchyEventDetailLambda2 {
    @JvmField
    val content: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.padding(
                horizontal = Spacing.normal,
                vertical = Spacing.large,
            ),
            color = EBTheme.colors.ui200,
        )
    }
}
