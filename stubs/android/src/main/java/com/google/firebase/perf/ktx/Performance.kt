// Stand-in for com.google.firebase.perf.ktx (firebase-perf-ktx, not served): the
// Firebase.performance entry point of the FirebasePerformance stand-in.
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
