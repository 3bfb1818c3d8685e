/*
 * Wraps caller-supplied column content in a fixed-size elevated Material 3 card with a medium
 * corner radius, the theme's raised background and a 6 dp shadow, so callers only provide what
 * goes inside.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeRadii

@Composable
internal fun GoodToKnowCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Because size(244.dp) comes after the caller's modifier, any size constraint the caller
    // already set takes precedence over it. The copy() call keeps the other default card colors.
    ElevatedCard(
        shape = RoundedCornerShape(MarmaladeRadii.medium),
        modifier = modifier.size(244.dp),
        colors = CardDefaults.elevatedCardColors()
            .copy(containerColor = MarmaladeTheme.semanticColors.core.background.raised),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 6.dp
        ),
        content = content
    )
}
