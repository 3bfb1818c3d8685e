package com.callevik.android.language.core.di

import com.callevik.android.language.core.time.GetCurrentTimeMillis
import com.callevik.android.language.core.time.GetCurrentTimeMillisBySystem
import com.callevik.android.language.core.time.GetCurrentTimeSeconds
import com.callevik.android.language.core.time.GetCurrentTimeSecondsBySystem

/**
 * Provides the default, system clock based implementations of [GetCurrentTimeMillis] and
 * [GetCurrentTimeSeconds].
 */
public class TimeBindings {

    /**
     * Each call returns a new system clock backed instance; the class holds no state of its own.
     */
    public fun provideGetCurrentTimeMillis(): GetCurrentTimeMillis =
        GetCurrentTimeMillisBySystem()

    /**
     * Seconds come from their own system backed implementation, separate from the millis one.
     */
    public fun provideGetCurrentTimeSeconds(): GetCurrentTimeSeconds =
        GetCurrentTimeSecondsBySystem()
}
