/*
 * Hilt module in the singleton component that supplies MemoryLeakDetectorWrapper; with no scope
 * annotation, each injection gets a new instance.
 */
package com.callevik.integrations.leakcanary.di

import com.callevik.integrations.leakcanary.MemoryLeakDetectorWrapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class MemoryLeakModule {

    @Provides
    fun providesMemoryLeakDetectorWrapper(): MemoryLeakDetectorWrapper {
        return MemoryLeakDetectorWrapper()
    }
}
