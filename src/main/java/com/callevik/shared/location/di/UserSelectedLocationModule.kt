/*
 * Hilt module, installed in the singleton component, that builds the location storage data source
 * and feeds it into the repository. The repository is scoped as a singleton, so the whole app
 * shares one instance. Its work runs in the application-wide coroutine scope on the IO dispatcher.
 */
package com.callevik.shared.location.di

import android.content.Context
import android.content.SharedPreferences
import com.callevik.android.di.IoDispatcher
import com.callevik.platform.logger.Logger
import com.callevik.shared.location.data.UserSelectedLocationStorageDataSource
import com.callevik.shared.location.domain.repository.UserSelectedLocationRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
class UserSelectedLocationModule {
    @Provides
    @Singleton
    internal fun provideUserLocationRepository(
        @Named("application") applicationScope: CoroutineScope,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        storageDataSource: UserSelectedLocationStorageDataSource,
        logger: Logger,
    ): UserSelectedLocationRepository {
        // The constructor takes the logger before the storage data source, the reverse of this
        // method's parameter order, so keep the arguments in this order.
        return UserSelectedLocationRepository(
            applicationScope,
            dispatcher,
            logger,
            storageDataSource,
        )
    }

    /**
     * Without a scope annotation, Dagger builds a new data source for each request.
     */
    @Provides
    internal fun provideUserLocationStorageDataSource(
        @ApplicationContext context: Context,
        userPreferences: SharedPreferences,
        @IoDispatcher dispatcher: CoroutineDispatcher,
    ): UserSelectedLocationStorageDataSource {
        // The injected preferences and IO dispatcher go in unchanged.
        return UserSelectedLocationStorageDataSource(
            context,
            userPreferences,
            dispatcher,
        )
    }
}
