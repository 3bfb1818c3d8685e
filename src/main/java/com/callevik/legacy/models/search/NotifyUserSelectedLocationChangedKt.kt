@file:JvmName("NotifyUserSelectedLocationChangedKt")

package com.callevik.legacy.models.search

import android.content.Context
import dagger.hilt.EntryPoints

/**
 * Call this after you change the user-selected location. The callback is looked up
 * through a Hilt entry point on the application context.
 */
fun Context.notifyUserSelectedLocationChanged() {
    // Resolved from the application context each time. Any Context works, but a Hilt entry point
    // for UserSelectedLocationInterface must exist or the lookup fails.
    EntryPoints.get(applicationContext, UserSelectedLocationInterface::class.java)
        .notifyUserSelectedLocationChanged.invoke()
}
