/*
 * Hilt module in the singleton component that binds the millisecond and second clock interfaces to
 * their system-backed implementations. It has one provider method per interface, and the two share
 * no state.
 */
package com.callevik.android.language.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.callevik.android.language.core.time.GetCurrentTimeMillis
import com.callevik.android.language.core.time.GetCurrentTimeMillisBySystem
import com.callevik.android.language.core.time.GetCurrentTimeSeconds
import com.callevik.android.language.core.time.GetCurrentTimeSecondsBySystem

/**
 * Provides the default, system clock based implementations of [GetCurrentTimeMillis] and
 * [GetCurrentTimeSeconds].
 */
@Module
@InstallIn(SingletonComponent::class)
public class TimeBindings {

    /**
     * Unscoped provider: Dagger calls it for each injection, so every consumer gets a new
     * instance.
     */
    @Provides
    public fun provideGetCurrentTimeMillis(): GetCurrentTimeMillis =
        GetCurrentTimeMillisBySystem()

    /**
     * Separate from the millisecond binding, so either clock can be replaced without touching the
     * other.
     */
    @Provides
    public fun provideGetCurrentTimeSeconds(): GetCurrentTimeSeconds =
        GetCurrentTimeSecondsBySystem()
}
