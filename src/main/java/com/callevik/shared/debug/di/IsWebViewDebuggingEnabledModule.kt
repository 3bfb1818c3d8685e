/*
 * Hilt module in the singleton component that supplies a new, unscoped IsWebViewDebuggingEnabled
 * instance wherever one is injected.
 */
package com.callevik.shared.debug.di

import com.callevik.shared.debug.usecase.IsWebViewDebuggingEnabled
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class IsWebViewDebuggingEnabledModule {

    @Provides
    fun providesIsWebViewDebuggingEnabled(): IsWebViewDebuggingEnabled = IsWebViewDebuggingEnabled()

}
