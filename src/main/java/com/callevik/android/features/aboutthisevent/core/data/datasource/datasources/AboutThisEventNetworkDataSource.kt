/*
 * Network-backed data source that forwards each request straight to the Retrofit service and
 * returns its result unchanged.
 */
package com.callevik.android.features.aboutthisevent.core.data.datasource.datasources

import com.callevik.android.features.aboutthisevent.core.data.datasource.api.AboutThisEventApi

class AboutThisEventNetworkDataSource(private val api: AboutThisEventApi) : AboutThisEventDataSource {
    override suspend fun getEventAbout(eventId: String) = api.getEventAbout(eventId)
}
