/*
 * Hilt binding that gives anything in the app-wide component the shared Qualtrics object returned
 * by Qualtrics.instance().
 */
package com.callevik.attendee.react.bridge.di

import com.qualtrics.digital.Qualtrics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Suppress("InstantiatingAnAndroidComponentDirectly")
@Module
@InstallIn(SingletonComponent::class)
class QualtricsModule {

    @Provides
    fun provideQualtrics(): Qualtrics {
        return Qualtrics.instance()
    }
}
