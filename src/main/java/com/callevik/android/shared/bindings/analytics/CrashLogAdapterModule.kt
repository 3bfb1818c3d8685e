/*
 * Hilt module that binds CrashLogStrategy to a CrashLogAdapter, so crash log output is forwarded
 * to the injected Develytics.
 */
package com.callevik.android.shared.bindings.analytics

import com.callevik.android.analytics.Develytics
import com.callevik.shared.log.CrashLogStrategy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CrashLogAdapterModule {

    @Provides
    fun provideCrashLogAdapterAdapter(
        develytics: Develytics
    ): CrashLogStrategy = CrashLogAdapter(
        develytics = develytics
    )
}
