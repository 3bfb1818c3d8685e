package com.callevik.shared.dependencyinjection.apimodules

import android.content.Context
import com.callevik.legacy.network.geo.GeoService
import dagger.Provides

class GeoServiceApiModule {
    @Provides
    fun providesGeoService(context: Context): GeoService {
        // Construction is left entirely to GeoService; this provider only passes the context
        // through.
        return GeoService.buildForInjection(context)
    }
}
