package com.callevik.android.shared.bindings.analytics

import com.callevik.android.analytics.Develytics
import com.callevik.shared.log.CrashLogStrategy

class CrashLogAdapterModule {

    /**
     * Exposes CrashLogAdapter as the CrashLogStrategy, backed by the given Develytics.
     */
    fun provideCrashLogAdapterAdapter(
        develytics: Develytics
    ): CrashLogStrategy = CrashLogAdapter(
        develytics = develytics
    )
}
