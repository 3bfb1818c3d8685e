/*
 * Supplies app-wide coroutine dispatchers and scopes through Hilt, each told apart by a qualifier
 * annotation so injected code can ask for IO, default or main-thread work.
 */
package com.callevik.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus

@Module
@InstallIn(SingletonComponent::class)
class CoroutineModule {

    @Provides
    @IoDispatcher
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @DefaultDispatcher
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Singleton
    @MainScope
    fun provideMainScope(): CoroutineScope = MainScope() + Dispatchers.Main.immediate

    @Provides
    @Singleton
    @IoScope
    fun provideIoScope(): CoroutineScope = MainScope() + Dispatchers.IO
}
