/*
 * Provides the app-wide InitThirdPartyClients by building InitThirdPartyLibs from injected
 * collaborators. These are the application context, the application-named coroutine scope, the
 * feature flag and experiment starters, Datadog sampling, analytics, a logger, and every
 * ApplicationInitializer contributed to the multibound set. The module only wires these
 * dependencies, and no startup work runs here.
 */
package com.callevik.attendee.legacy.bindings.thirdpartylibs

import android.content.Context
import com.callevik.android.analytics.Develytics
import com.callevik.android.configuration.experiment.usecase.StartExperimentsClient
import com.callevik.android.configuration.featureflag.usecase.StartFeatureFlagClient
import com.callevik.android.integrations.datadog.usecase.GetDatadogSampling
import com.callevik.android.platform.initialization.ApplicationInitializer
import com.callevik.android.platform.thirdpartylibs.InitThirdPartyClients
import com.callevik.attendee.legacy.thirdpartylibs.InitThirdPartyLibs
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope

/**
 * The provider has no scope annotation, so each injection site gets a new InitThirdPartyLibs. The
 * Set parameter suppresses wildcards so its Java type matches the set that Dagger multibinding
 * produces.
 */
@Module
@InstallIn(SingletonComponent::class)
class ThirdPartyLibsModule {

    /**
     * @return the default implementation of [InitThirdPartyClients].
     */
    @Provides
    fun provideInitThirdPartyLibs(
        @ApplicationContext context: Context,
        @Named("application") applicationScope: CoroutineScope,
        startFeatureFlagClient: StartFeatureFlagClient,
        startExperimentsClient: StartExperimentsClient,
        getDatadogSampling: GetDatadogSampling,
        develytics: Develytics,
        logger: Logger,
        applicationInitializers: Set<@JvmSuppressWildcards ApplicationInitializer>,
    ): InitThirdPartyClients = InitThirdPartyLibs(
        context,
        applicationScope,
        startFeatureFlagClient,
        startExperimentsClient,
        getDatadogSampling,
        develytics,
        logger,
        applicationInitializers,
    )
}
