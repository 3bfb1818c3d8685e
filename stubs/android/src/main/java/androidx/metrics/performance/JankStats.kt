// Stand-in for androidx.metrics.performance.JankStats (androidx.metrics:metrics-performance, on
// Google's Maven only, not served): Datadog's RUM tracks each window's frames through it and does
// not start without it. No frame metrics on this host: a tracked window reports no frames.
package androidx.metrics.performance

import android.view.Window

class JankStats private constructor(val window: Window, private val frameListener: OnFrameListener) {
    var isTrackingEnabled: Boolean = true

    fun interface OnFrameListener {
        fun onFrame(volatileFrameData: FrameData)
    }

    companion object {
        @JvmStatic
        fun createAndTrack(window: Window, frameListener: OnFrameListener): JankStats =
            JankStats(window, frameListener)
    }
}
