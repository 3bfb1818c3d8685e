/*
 * Hilt bindings for the integrity data layer, installed in the singleton component. The
 * Retrofit-built IntegrityApi feeds IntegrityNetworkDataSource, and that source, the
 * PlayIntegrityWrapper from PlayIntegrityWrapperModule and the Logger together make the
 * IntegrityRepository.
 */
package com.callevik.android.integrity.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.integrity.data.datasource.IntegrityNetworkDataSource
import com.callevik.android.integrity.data.datasource.api.IntegrityApi
import com.callevik.android.integrity.data.play.PlayIntegrityWrapper
import com.callevik.android.integrity.data.repository.IntegrityRepositoryImpl
import com.callevik.android.integrity.domain.repository.IntegrityRepository
import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class IntegrityDataModule {

    /**
     * This binding has no scope annotation, so each injection calls retrofit.create again.
     */
    @Provides
    fun providesIntegrityApi(retrofit: Retrofit): IntegrityApi = retrofit.create(IntegrityApi::class.java)

    /**
     * Network calls get the IoDispatcher-qualified dispatcher. Without that qualifier, Hilt would
     * look for an unqualified CoroutineDispatcher binding instead.
     */
    @Provides
    fun providesIntegrityNetworkDataSource(
        integrityApi: IntegrityApi,
        apiCallProcessor: ApiCallProcessor,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher
    ): IntegrityNetworkDataSource = IntegrityNetworkDataSource(integrityApi, apiCallProcessor, coroutineDispatcher)

    /**
     * Bound to the interface type, so consumers inject IntegrityRepository and never depend on
     * IntegrityRepositoryImpl.
     */
    @Provides
    fun providesIntegrityRepositoryImpl(
        playIntegrityWrapper: PlayIntegrityWrapper,
        integrityNetworkDataSource: IntegrityNetworkDataSource,
        logger: Logger
    ): IntegrityRepository = IntegrityRepositoryImpl(playIntegrityWrapper, integrityNetworkDataSource, logger)
}
