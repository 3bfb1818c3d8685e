package com.callevik.legacy.components.utilities

import android.os.SystemClock
import android.view.View

/**
 * A click listener wrapper that prevents quick, multiple clicks on the same View within a threshold
 * of time.
 *
 * @property clickListener the delegate that will receive the callback event
 * @property interval the period in milliseconds that is considered the threshold
 */
class DebouncedClickListener(
    private val clickListener: View.OnClickListener,
    private val interval: Long
) : View.OnClickListener {
    /**
     * Zero lets the first click through, since uptime since boot will normally exceed the
     * interval.
     */
    private var lastClick = 0L

    constructor(clickListener: View.OnClickListener) : this(clickListener, 300L)

    override fun onClick(clickedView: View) {
        // Strictly greater, so a second click exactly interval milliseconds later is still
        // dropped.
        if (SystemClock.uptimeMillis() - lastClick > interval) {
            clickListener.onClick(clickedView)
            // Stamped after the delegate returns, so a slow handler extends the quiet window.
            lastClick = SystemClock.uptimeMillis()
        }
    }

    companion object
}
