package com.callevik.shared.application.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope

/**
 * App wide dependencies
 */

@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {

    /**
     * Returns the scope it is given unchanged, so the binding of CoroutineScope itself must come
     * from elsewhere in the graph.
     */
    @Provides
    fun provideApplicationScope(scope: CoroutineScope): CoroutineScope {
        return scope
    }
}
