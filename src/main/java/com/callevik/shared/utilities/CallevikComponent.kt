/*
 * Holds the process-wide service locator in the companion's component, which must be assigned
 * before any read or lateinit throws. Each open getter calls buildForInjection on every read and
 * keeps no cached result here. Subclasses can override any getter to supply a different service.
 */
package com.callevik.shared.utilities

import android.content.Context
import com.callevik.legacy.network.analytics.AnalyticsService
import com.callevik.legacy.network.geo.GeoService
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.sparkpost.SparkPostService

abstract class CallevikComponent(val applicationContext: Context) {
    companion object {
        lateinit var component: CallevikComponent
    }

    open val profileService: ProfileService
        get() = ProfileService.buildForInjection(applicationContext)

    open val sparkPostService: SparkPostService
        get() = SparkPostService.buildForInjection(applicationContext)

    open val analyticsService: AnalyticsService
        get() = AnalyticsService.buildForInjection(applicationContext)

    open val geoService: GeoService
        get() = GeoService.buildForInjection(applicationContext)
}
