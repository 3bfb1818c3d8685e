// Stand-in for com.google.firebase.perf.FirebasePerformance of Firebase Performance Monitoring
// (com.google.firebase:firebase-perf, not served): traces are timed in memory and sent nowhere.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {

    /** A new, not yet started trace named [traceName]. */
    fun newTrace(traceName: String): Trace = Trace(traceName)

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}
