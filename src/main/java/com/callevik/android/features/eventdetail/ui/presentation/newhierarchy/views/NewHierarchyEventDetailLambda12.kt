package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui200
import com.callevik.android.theme.dimension.Spacing

/**
 * Divider inset horizontally by Spacing.normal and padded Spacing.large above and below, drawn in
 * theme color ui200.
 */
internal object NewHierarchyEventDetailLambda12 {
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
