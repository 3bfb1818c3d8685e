/*
 * Holds one composable lambda that stacks three MarmaladeTextFieldWithHelper samples in a Column
 * spaced by MarmaladeSpacing.medium. Each sample pairs its field with a
 * HelperState.Content.TextAndIcon helper that shows a Warning icon tinted with the theme's
 * tertiary foreground color. The samples are an editable Regular field, a Regular field with
 * editable = false, and an Error field with empty content.
 */
package com.callevik.android.marmalade.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing

internal object `ComposableSingletons$MarmaladeTextFieldWithHelperKt` {
    /**
     * Because rememberVectorPainter is composable, each iconPainter lambda has to run inside
     * composition. The tint lambdas also read MarmaladeTheme, which needs the same context. Every
     * helper gives its icon an empty content description. Only the Error sample sets a label; the
     * Regular samples pass content alone.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.medium),
            content = {
                MarmaladeTextFieldWithHelper(state = TextFieldState.Regular(content = { "Input text" }), helperState = HelperState.Content.TextAndIcon(text = { "This an idle TextField" }, iconPainter = { rememberVectorPainter(image = Icons.Filled.Warning) }, iconContentDescription = { "" }, tintColor = { MarmaladeTheme.semanticColors.core.foreground.tertiary }))
                MarmaladeTextFieldWithHelper(state = TextFieldState.Regular(content = { "Input text" }), helperState = HelperState.Content.TextAndIcon(text = { "This a disabled TextField" }, iconPainter = { rememberVectorPainter(image = Icons.Filled.Warning) }, iconContentDescription = { "" }, tintColor = { MarmaladeTheme.semanticColors.core.foreground.tertiary }), editable = false)
                MarmaladeTextFieldWithHelper(state = TextFieldState.Error(label = { "Error" }, content = { "" }), helperState = HelperState.Content.TextAndIcon(text = { "This an errored TextField" }, iconPainter = { rememberVectorPainter(image = Icons.Filled.Warning) }, iconContentDescription = { "" }, tintColor = { MarmaladeTheme.semanticColors.core.foreground.tertiary }))
            }
        )
    }
}
