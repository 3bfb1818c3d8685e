/*
 * Provides the app's one UserStochasticRepository, built on the shared preferences and the
 * dispatcher qualified with @IoDispatcher.
 */
package com.callevik.android.platform.storage.data.rebranding.di

import android.content.SharedPreferences
import com.callevik.android.di.IoDispatcher
import com.callevik.android.platform.storage.data.rebranding.UserStochasticRepositoryImpl
import com.callevik.android.platform.storage.domain.rebranding.UserStochasticRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class UserStochasticDataModule {

    @Provides
    @Singleton
    fun provideUserStochasticRepository(
        preferences: SharedPreferences,
        @IoDispatcher dispatcher: CoroutineDispatcher,
    ): UserStochasticRepository = UserStochasticRepositoryImpl(preferences, dispatcher)
}
