/*
 * A composable string provider that reads no resource and always returns an empty string.
 */
package com.callevik.shared.login.rebranding.views

import androidx.compose.runtime.Composable

internal object EmptyPasswordString : @Composable () -> String {
    @Composable
    override fun invoke(): String = ""
}
