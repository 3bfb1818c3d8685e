/*
 * Hilt bindings for the environment use cases, installed in the singleton component. GetHost reads
 * the stored server value from ServerSharedPreferences and SetHost writes it. GetEnvironment,
 * GetApiHost and GetWebHost all derive their results from GetHost. Each invoke reads the
 * preference again, so a host stored through SetHost shows up in later calls.
 */
package com.callevik.android.configuration.di

import com.callevik.android.configuration.environment.Environment
import com.callevik.android.configuration.environment.usecase.GetApiHost
import com.callevik.android.configuration.environment.usecase.GetEnvironment
import com.callevik.android.configuration.environment.usecase.GetHost
import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.android.configuration.environment.usecase.SetHost
import com.callevik.android.platform.storage.domain.ServerSharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EnvironmentModule {

    /**
     * No provider is scoped, so each injection gets a new wrapper.
     */
    @Provides
    fun provideGetEnvironment(getHost: GetHost): GetEnvironment = object : GetEnvironment {
        override operator fun invoke(): Environment {
            // Maps the stored host, e.g. "evbqa" to QA; any unrecognised value gives Production.
            return Environment.toDomain(getHost.invoke())
        }
    }

    @Provides
    fun provideGetHost(appSharedPreferences: ServerSharedPreferences): GetHost = object : GetHost {
        override operator fun invoke(): String {
            return appSharedPreferences.getServer()
        }
    }

    @Provides
    fun provideApiHost(getHost: GetHost): GetApiHost = GetApiHost(getHost)

    @Provides
    fun provideWebHost(getHost: GetHost): GetWebHost = GetWebHost(getHost)

    @Provides
    fun provideSetHost(appSharedPreferences: ServerSharedPreferences): SetHost = object : SetHost {
        override operator fun invoke(host: String) {
            appSharedPreferences.setServer(host)
        }
    }
}
