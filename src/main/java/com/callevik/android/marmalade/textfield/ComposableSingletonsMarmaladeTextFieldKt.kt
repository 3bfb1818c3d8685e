/*
 * Holds one composable lambda that stacks four MarmaladeTextField samples in a Column spaced by
 * MarmaladeSpacing.medium. The samples are a Regular field with text, a Regular field with empty
 * content, a disabled Regular field set through enabled = false, and an Error field.
 */
package com.callevik.android.marmalade.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.callevik.android.marmalade.dimension.MarmaladeSpacing

internal object `ComposableSingletons$MarmaladeTextFieldKt` {
    /**
     * Labels and content go in as lambdas that return strings, not as plain strings. No sample
     * passes a change handler, so each field only shows its starting content.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.medium),
            content = {
                val state = TextFieldState.Regular(
                    label = { "Label" },
                    content = { "Input text" }
                )
                MarmaladeTextField(state = state)
                MarmaladeTextField(state = TextFieldState.Regular(label = { "Label" }, content = { "" }))
                MarmaladeTextField(
                    state = TextFieldState.Regular(
                        label = { "Label" },
                        content = { "Input text" }
                    ),
                    enabled = false
                )
                MarmaladeTextField(state = TextFieldState.Error(label = { "Label" }, content = { "Input text" }))
            }
        )
    }
}
