/*
 * Hilt wiring for age signals: the client interface binds to the injectable Play implementation,
 * while the repository is built in a companion provider because AgeSignalsRepositoryImpl has no
 * @Inject constructor. Neither binding is scoped, so each injection gets a new instance.
 */
package com.callevik.platform.agesignals.data.di

import com.callevik.platform.agesignals.data.AgeSignalsClient
import com.callevik.platform.agesignals.data.AgeSignalsClientImpl
import com.callevik.platform.agesignals.data.AgeSignalsRepositoryImpl
import com.callevik.platform.agesignals.domain.AgeSignalsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AgeSignalsModule {

    @Binds
    abstract fun bindAgeSignalsClient(impl: AgeSignalsClientImpl): AgeSignalsClient

    companion object {
        @Provides
        fun provideAgeSignalsRepository(ageSignalsClient: AgeSignalsClient): AgeSignalsRepository =
            AgeSignalsRepositoryImpl(ageSignalsClient)
    }
}
