/*
 * Builds the network configuration chain. CallevikNetwork wraps ConcreteTweaks, which is made from
 * the application context and Tweaks. NetworkConfigImpl is then built over that CallevikNetwork
 * and the two host use cases. Neither provider is scoped, so every NetworkConfig request also
 * creates a new CallevikNetwork.
 */
package com.callevik.android.shared.bindings.network

import android.content.Context
import com.callevik.android.configuration.environment.usecase.GetApiHost
import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.android.configuration.tweaks.Tweaks
import com.callevik.android.network.config.NetworkConfig
import com.callevik.legacy.network.utilities.settings.CallevikNetwork
import com.callevik.shared.utilities.ConcreteTweaks
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
@InstallIn(SingletonComponent::class)
class NetworkConfigModule {
    /**
     * The return type is inferred from the constructor call, so the binding key is CallevikNetwork
     * itself.
     */
    @Provides
    fun provideCallevikNetwork(
        @ApplicationContext
        context: Context,
        tweaks: Tweaks
    ) = CallevikNetwork(ConcreteTweaks(context, tweaks))

    @Provides
    fun provideNetworkConfig(
        getApiHost: GetApiHost,
        getWebHost: GetWebHost,
        callevikNetwork: CallevikNetwork
    ): NetworkConfig = NetworkConfigImpl(getApiHost, getWebHost, callevikNetwork)
}
