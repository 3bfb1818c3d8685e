package com.callevik.android.ui.utilities

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Calls onShown once, the first time the element is laid out with some of it inside the window.
 */
fun Modifier.onShown(onShown: () -> Unit): Modifier = composed {
    var shown by remember { mutableStateOf(false) }
    onGloballyPositioned { coordinates ->
        val bounds = coordinates.boundsInWindow()
        if (!shown && bounds.width > 0f && bounds.height > 0f) {
            shown = true
            onShown()
        }
    }
}
