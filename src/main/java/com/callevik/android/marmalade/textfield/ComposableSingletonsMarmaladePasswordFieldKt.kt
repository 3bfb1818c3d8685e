/*
 * Holds one composable lambda that draws two MarmaladePasswordField samples. The first wraps a
 * Regular state with an empty password. The second wraps an Error state together with a
 * HelperError message about the minimum length. Both pass a no-op onValueChange, so the text never
 * changes.
 */
package com.callevik.android.marmalade.textfield

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$MarmaladePasswordFieldKt` {
    @Suppress("ktlint:compose:lambda-param-naming-check")
    internal val lambda_1: @Composable () -> Unit = {
        val password = TextFieldState.Regular(
            label = { "Password" },
            content = { "" },
        )

        MarmaladePasswordField(
            state = PasswordState(
                password,
                onValueChange = { },
            ),
        )

        val invalidEmail = TextFieldState.Error(
            label = { "Password" },
            content = { "" },
        )
        val passwordHelper = HelperError { "Password must have at least 8 characters" }
        MarmaladePasswordField(
            state = PasswordState(
                invalidEmail,
                passwordHelper,
                onValueChange = { },
            ),
        )
    }
}
