/*
 * Draws the small helper line shown under a field. The first Helper wraps the caller's content in
 * a column, puts the helper below it and dims the helper when the field is disabled. The second
 * Helper draws the helper itself, choosing a layout from the HelperState kind. HelperError builds
 * the error variant, pairing the caller's text with an alert icon, an icon description and the
 * theme's error colour. The colour is passed down from the outer call, or falls back to
 * state.color when the inner Helper is called directly.
 */
package com.callevik.android.marmalade.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.theme.R

/**
 * Wraps [content] within a column and adds the helper text below it, together with
 * any other components included in the helper state, such as an icon.
 */
@Composable
fun Helper(
    modifier: Modifier = Modifier,
    state: HelperState,
    enabled: Boolean = true,
    color: @Composable () -> Color,
    content: @Composable ColumnScope.() -> Unit
) {
    // The content comes first and the helper second; the gap between them comes from the
    // arrangement, not from padding on either child.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xXXSmall),
        horizontalAlignment = Alignment.Start
    ) {
        // Composable which will appear above the helper text (like the textfield itself)
        content()

        // Helper text with icon for errors if present
        Helper(
            modifier = Modifier.alpha(if (enabled) 1f else 0.4f),
            state = state,
            color = color
        )
    }
}

/**
 * Helper text with optional [Icon]
 */
@Composable
fun Helper(
    modifier: Modifier = Modifier,
    state: HelperState,
    color: @Composable () -> Color = state.color
) {
    // Each HelperState kind maps to its own layout, and None emits nothing, so the outer column
    // then holds only the content.
    when (state) {
        is HelperState.Content.TextAndIcon -> {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xXXXSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A dp size ignores the user's text scale, so the icon size is multiplied by
                // fontScale to keep pace with the text; at fontScale 1.5 the icon is 18.dp.
                val fontScale = LocalDensity.current.fontScale
                Icon(
                    painter = state.icon(),
                    contentDescription = state.description(),
                    modifier = Modifier.size(12.dp * fontScale),
                    tint = color()
                )
                // The row already carries the caller's modifier, so the text gets a plain Modifier
                // so that it is not applied twice.
                MarmaladeBodySmall(
                    text = state.text(),
                    modifier = Modifier,
                    color = color()
                )
            }
        }
        is HelperState.Content.TextOnly -> {
            MarmaladeBodySmall(
                text = state.text(),
                modifier = modifier,
                color = color()
            )
        }
        HelperState.None -> {
            // nothing to do
        }
    }
}

/**
 * This function is not composable: it only stores lambdas, and the string, painter and colour are
 * resolved later, when Helper invokes them inside composition.
 */
fun HelperError(
    text: @Composable () -> String
): HelperState.Content.TextAndIcon {
    return HelperState.Content.TextAndIcon(
        text = text,
        description = { stringResource(R.string.marmalade_textfield_error_icon_description) },
        icon = { rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_alert_circle_filled)) },
        color = { MaterialTheme.colors.error }
    )
}
