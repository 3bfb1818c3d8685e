/*
 * Counts a fragment as alive only while its lifecycle is STARTED or RESUMED.
 */
package com.callevik.shared.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

val Fragment.lifecycleIsAlive: Boolean
    get() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
