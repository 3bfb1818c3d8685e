/*
 * Composes each list item through block, with separator only between neighbouring items.
 */
package com.callevik.android.ui.extensions

import androidx.compose.runtime.Composable

@Composable
fun <T> List<T>.separateWith(
    separator: @Composable () -> Unit,
    block: @Composable (T) -> Unit
) {
    forEachIndexed { index, item ->
        block(item)
        // A single-item list gets no separator.
        if (index != lastIndex) separator()
    }
}
