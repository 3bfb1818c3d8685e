/*
 * Hilt bindings in the singleton component that build the Statsig experiment stack around one SDK
 * object. The Statsig object feeds StartStatsig, StatsigWrapperImpl and the initialization-status
 * observer. The wrapper then feeds ExperimentsClientStatsig, which both ExperimentLoggerStatsig
 * and GetExperimentClient are built on. No provider here is scoped, so each injection gets a new
 * wrapper, client or logger object. All of them still share the single Statsig object and the
 * "application" coroutine scope.
 */
package com.callevik.android.integrations.statsig.di.experiments

import android.app.Application
import android.content.Context
import com.callevik.android.analytics.Develytics
import com.callevik.android.configuration.di.ObserveCurrentUserId
import com.callevik.android.configuration.experiment.ExperimentClient
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.configuration.experiment.usecase.GetExperiment
import com.callevik.android.configuration.experiment.usecase.ObserveExperimentClientInitializationStatus
import com.callevik.android.configuration.experiment.usecase.StartExperimentsClient
import com.callevik.android.integrations.statsig.ExperimentLoggerStatsig
import com.callevik.android.integrations.statsig.ExperimentsClientStatsig
import com.callevik.android.integrations.statsig.GetExperimentClient
import com.callevik.android.integrations.statsig.R
import com.callevik.android.integrations.statsig.StartStatsig
import com.callevik.android.integrations.statsig.StatsigWrapper
import com.callevik.android.integrations.statsig.StatsigWrapperImpl
import com.callevik.android.integrations.statsig.initializationStatus
import com.callevik.android.integrations.statsig.usecase.GetAppVersionName
import com.callevik.android.integrations.statsig.usecase.GetExtraParams
import com.callevik.android.integrations.statsig.usecase.GetIsAlphaOrReleaseBuild
import com.callevik.platform.logger.Logger
import com.statsig.androidsdk.Statsig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
class StatsigModule {
    /**
     * The key comes from provideStatsigApiKey through the matching "statsig_api_key" qualifier.
     * This provider and provideStatsigWrapper take the same "application"-named scope.
     */
    @Provides
    fun provideStartStatsig(
        @Named("application") appScope: CoroutineScope,
        @Named("statsig_api_key") statsigApiKey: String,
        statsig: Statsig,
        application: Application,
        observeCurrentUserId: ObserveCurrentUserId,
        logger: Logger,
    ): StartExperimentsClient {
        return StartStatsig(
            application,
            appScope,
            statsigApiKey,
            statsig,
            observeCurrentUserId,
            logger,
        )
    }

    /**
     * The key is read from this module's string resources using the application context when it is
     * injected, not stored as a constant in code.
     */
    @Provides
    @Named("statsig_api_key")
    fun provideStatsigApiKey(
        @ApplicationContext context: Context,
    ): String {
        return context.getString(R.string.statsig_api_key)
    }

    /**
     * Statsig is a Kotlin object, so this returns the same process-wide instance every time.
     * Routing it through Dagger lets the other providers take it as an ordinary parameter.
     */
    @Provides
    fun provideStatsig(): Statsig {
        return Statsig
    }

    @Provides
    fun provideStatsigWrapper(
        statsig: Statsig,
        observeCurrentUserId: ObserveCurrentUserId,
        @Named("application") applicationScope: CoroutineScope,
    ): StatsigWrapper {
        return StatsigWrapperImpl(statsig, observeCurrentUserId, applicationScope)
    }

    /**
     * Because the client binding is unscoped, this logger gets its own ExperimentsClientStatsig,
     * separate from the one GetExperiment receives.
     */
    @Provides
    fun provideExperimentLogger(
        experimentClient: ExperimentClient,
        logger: Logger,
    ): ExperimentLogger {
        return ExperimentLoggerStatsig(experimentClient, logger)
    }

    @Provides
    fun provideExperimentClient(
        statsigWrapper: StatsigWrapper,
        develytics: Develytics,
        observeStatus: ObserveExperimentClientInitializationStatus,
        getIsAlphaOrReleaseBuild: GetIsAlphaOrReleaseBuild,
        logger: Logger,
        getExtraParams: GetExtraParams,
    ): ExperimentClient {
        // The constructor takes these in a different order from this method's parameters. Every
        // argument has a different type, so passing them out of order fails to compile instead of
        // wiring the wrong object.
        return ExperimentsClientStatsig(
            develytics,
            statsigWrapper,
            observeStatus,
            getExtraParams,
            getIsAlphaOrReleaseBuild,
            logger,
        )
    }

    /**
     * A thin adapter over ExperimentClient, which gets its own client instance here because the
     * client binding is unscoped.
     */
    @Provides
    fun provideGetExperiment(
        experimentClient: ExperimentClient,
    ): GetExperiment = GetExperimentClient(experimentClient)

    @Provides
    fun provideExperimentClientInitializationStatus(
        statsig: Statsig,
    ): ObserveExperimentClientInitializationStatus {
        return object : ObserveExperimentClientInitializationStatus {
            /**
             * initializationStatus is an extension imported from the statsig package. It is read
             * again on each invoke rather than once at injection time.
             */
            override fun invoke() = statsig.initializationStatus
        }
    }

    @Provides
    fun provideGetIsAlphaOrReleaseBuild(): GetIsAlphaOrReleaseBuild {
        return object : GetIsAlphaOrReleaseBuild {
            /**
             * Returns true on every call, so code depending on GetIsAlphaOrReleaseBuild takes its
             * alpha-or-release path in every build.
             */
            override fun invoke(): Boolean = true
        }
    }

    @Provides
    fun provideGetAppVersionName(): GetAppVersionName {
        return object : GetAppVersionName {
            /**
             * Returns a fixed literal on every call; nothing is read from the installed package.
             */
            override fun invoke(): String = "10.68.0"
        }
    }
}
