/*
 * Connects the Split SDK to the app's feature-flag interfaces. Impressions flow from the listener
 * into SplitClientConfig, which SplitClientModule uses to build the SplitClient. That client backs
 * both StartSplitIO and GetFeatureFlagStatusSplitIO. The injected set of FeatureFlag definitions
 * goes to the start use case and, through toFlagsMap, to the data source as its map of flags. The
 * data source persists to a Preferences DataStore that is bound under the "split_io_feature_flags"
 * qualifier.
 */
package com.callevik.android.integrations.splitio.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.callevik.android.configuration.featureflag.FeatureFlagClient
import com.callevik.android.configuration.featureflag.toFlagsMap
import com.callevik.android.configuration.featureflag.datasource.FeatureFlagDataSource
import com.callevik.android.configuration.featureflag.datasource.FeatureFlagDataSourceImpl
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import com.callevik.android.configuration.featureflag.usecase.StartFeatureFlagClient
import com.callevik.android.integrations.splitio.FeatureFlagClientImpl
import com.callevik.android.integrations.splitio.GetFeatureFlagStatusSplitIO
import com.callevik.android.integrations.splitio.R
import com.callevik.android.integrations.splitio.StartSplitIO
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.impressions.Impression
import io.split.android.client.impressions.ImpressionListener

import javax.inject.Named
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
internal class SplitIOModule {
    /**
     * StartSplitIO runs its work in the application-named scope, so it outlives any single screen.
     * It gets the full flag set, so it knows which flags to handle.
     */
    @Provides
    fun provideStartFeatureFlagProviderSplitIO(
        @Named("application") appScope: CoroutineScope,
        client: SplitClient,
        featureFlags: Set<@JvmSuppressWildcards FeatureFlag>,
        getConfigFeatureFlag: GetConfigFeatureFlag,
        logger: Logger,
    ): StartFeatureFlagClient {
        return StartSplitIO(appScope, client, featureFlags, getConfigFeatureFlag, logger)
    }

    /**
     * Flag lookups share the same SplitClient and id source as the start use case, so they resolve
     * against the same user key.
     */
    @Provides
    fun provideGetFeaturesFlagStatus(
        client: SplitClient,
        getConfigFeatureFlag: GetConfigFeatureFlag,
    ): GetFeatureFlagStatus {
        return GetFeatureFlagStatusSplitIO(client, getConfigFeatureFlag)
    }

    /**
     * The only option set on the config is the impression listener. Every other Split setting
     * keeps the library default.
     */
    @Provides
    fun provideSplitIOConfig(impressionListener: ImpressionListener): SplitClientConfig {
        return SplitClientConfig.builder()
            .impressionListener(impressionListener)
            .build()
    }

    /**
     * Each impression that Split records is logged at debug level as "key: treatment" under the
     * FeatureFlags feature tag.
     */
    @Provides
    fun provideImpressionListener(logger: Logger): ImpressionListener {
        return object : ImpressionListener {
            override fun log(impression: Impression) {
                logger.d(TAG, "Impression: ${impression.key()}: ${impression.treatment()}")
            }

            /**
             * Nothing is held open by this listener, so there is nothing to release when Split
             * closes it.
             */
            override fun close() {
                // nothing to add here
            }
        }
    }

    /**
     * The key is read from a string resource, so it can differ by build variant or resource set
     * without any code change.
     */
    @Provides
    @Named("split_io_api_key")
    fun provideSplitIoApiKey(@ApplicationContext context: Context): String {
        return context.getString(R.string.split_io_api_key)
    }

    /**
     * toFlagsMap turns the injected flag set into the map that FeatureFlagDataSourceImpl works
     * from.
     */
    @Provides
    fun provideFeatureFlagDataStore(
        @Named("split_io_feature_flags") dataStore: DataStore<Preferences>,
        logger: Logger,
        featureFlags: Set<@JvmSuppressWildcards FeatureFlag>,
    ): FeatureFlagDataSource =
        FeatureFlagDataSourceImpl(
            dataStore,
            logger,
            featureFlags.toFlagsMap(),
        )

    /**
     * The qualifier keeps this store separate from any other DataStore<Preferences> bound in the
     * graph.
     */
    @Provides
    @Named("split_io_feature_flags")
    fun providePreferencesDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        context.featureFlagsDataStore

    /**
     * Callers that ask for FeatureFlagClient receive FeatureFlagClientImpl, which Hilt constructs
     * itself.
     */
    @Provides
    fun provideFeatureFlagClient(impl: FeatureFlagClientImpl): FeatureFlagClient = impl

    companion object {
        /**
         * The debug tag is the name of the FeatureFlags enum entry.
         */
        private val TAG = Feature.FeatureFlags.name
    }
}
