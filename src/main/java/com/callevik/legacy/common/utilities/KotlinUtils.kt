package com.callevik.legacy.common.utilities

import android.os.Handler
import android.os.Looper

/**
 * The helper function enabling making code more Kotlin friendly.
 *
 * @param delay - an amount of time to pass before executing a block
 * @param codeBlock - a code block which should be run on the UI thread
 */
fun runOnUI(delay: Long = 0L, codeBlock: () -> Unit) {
    // Always posts, even from the main thread, so the block runs after the current message. A
    // delay of zero or less posts without a delay.
    when {
        delay > 0L -> Handler(Looper.getMainLooper()).postDelayed({
            codeBlock()
        }, delay)
        // run this on the UI thread
        else -> Handler(Looper.getMainLooper()).post { codeBlock() }
    }
}
