/*
 * Registers a Hilt module in the singleton component that builds one FeatureFlagsStore for the
 * app. The store is built from a flag data source, a flag client, an IO-qualified coroutine scope
 * and dispatcher, and a default FeatureFlagsState.
 */
package com.callevik.android.configuration.featureflag.di

import com.callevik.android.configuration.featureflag.FeatureFlagClient
import com.callevik.android.configuration.featureflag.FeatureFlagsState
import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.configuration.featureflag.datasource.FeatureFlagDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import com.callevik.android.di.IoDispatcher
import com.callevik.android.di.IoScope
import javax.inject.Singleton
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagStoreModule {
    @Provides
    @Singleton
    fun provideFeatureFlagsStore(
        dataSource: FeatureFlagDataSource,
        splitClient: FeatureFlagClient,
        @IoScope scope: CoroutineScope,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        default: FeatureFlagsState
    ): FeatureFlagsStore {
        return FeatureFlagsStore(
            dataSource = dataSource,
            splitClient = splitClient,
            scope = scope,
            dispatcher = dispatcher,
            default = default
        )
    }
}
