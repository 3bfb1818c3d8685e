/*
 * Binds the application-named coroutine scope to the existing main scope, so injecting either one
 * gives the same instance.
 */
package com.callevik.shared.application.di

import com.callevik.android.di.MainScope
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope

/**
 * App wide dependencies
 */

@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {

    @Provides
    @Named("application")
    fun provideApplicationScope(@MainScope scope: CoroutineScope): CoroutineScope {
        // No new scope is created here.
        return scope
    }
}
