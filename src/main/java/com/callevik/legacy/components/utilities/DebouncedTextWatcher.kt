/*
 * Watches text edits, reporting each real change at once through maybeTextChanged and the latest
 * text through afterTextChanged once typing pauses for delay milliseconds.
 */
package com.callevik.legacy.components.utilities

import android.os.Handler
import android.text.Editable

class DebouncedTextWatcher(
    private val delay: Long = 600L,
    private val maybeTextChanged: ((String) -> Unit)? = null,
    private val afterTextChanged: ((String) -> Unit)? = null
) : SimpleTextWatcher() {

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so debounced
     * callbacks run on that thread.
     */
    private val handler = Handler()
    private var debounce: Runnable? = null
    private var before: String? = null

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        super.beforeTextChanged(s, start, count, after)
        before = s.toString()
    }

    override fun afterTextChanged(s: Editable) {
        // An edit that leaves the text unchanged triggers neither callback.
        if (before == s.toString()) return

        maybeTextChanged?.let { it(s.toString()) }
        // Cancelling the pending run is what debounces. With a 600 ms delay, edits at 0, 300 and
        // 500 ms fire afterTextChanged once, at 1100 ms.
        debounce?.let { handler.removeCallbacks(it) }
        val runnable = Runnable {
            afterTextChanged?.let { it(s.toString()) }
        }
        debounce = runnable
        handler.postDelayed(runnable, delay)
    }

    companion object
}
