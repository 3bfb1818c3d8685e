package com.callevik.android.configuration.featureflag.di

import com.callevik.android.configuration.featureflag.FeatureFlagClient
import com.callevik.android.configuration.featureflag.FeatureFlagsState
import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.configuration.featureflag.datasource.FeatureFlagDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class FeatureFlagStoreModule {
    /**
     * The value passed as default becomes the store's initial state. The store takes the client
     * and dispatcher as given, so callers choose which scope its work runs on.
     */
    fun provideFeatureFlagsStore(
        dataSource: FeatureFlagDataSource,
        splitClient: FeatureFlagClient,
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher,
        default: FeatureFlagsState
    ): FeatureFlagsStore {
        return FeatureFlagsStore(
            dataSource = dataSource,
            client = splitClient,
            scope = scope,
            dispatcher = dispatcher,
            state = default
        )
    }
}
