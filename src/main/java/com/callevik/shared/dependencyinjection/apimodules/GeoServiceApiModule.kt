/*
 * Provides GeoService to Hilt's application-wide component, built from the application context;
 * with no scope annotation, each injection calls buildForInjection again.
 */
package com.callevik.shared.dependencyinjection.apimodules

import android.content.Context
import com.callevik.legacy.network.geo.GeoService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class GeoServiceApiModule {
    @Provides
    fun providesGeoService(@ApplicationContext context: Context): GeoService {
        return GeoService.buildForInjection(context)
    }
}
