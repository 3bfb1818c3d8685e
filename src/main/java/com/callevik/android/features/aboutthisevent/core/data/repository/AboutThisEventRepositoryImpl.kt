/*
 * Asks the data source for the DTO and converts a successful result to EventAbout, replacing a
 * null description with an empty string.
 */
package com.callevik.android.features.aboutthisevent.core.data.repository

import com.callevik.android.features.aboutthisevent.core.data.datasource.datasources.AboutThisEventDataSource
import com.callevik.android.features.aboutthisevent.core.domain.models.EventAbout

class AboutThisEventRepositoryImpl(
    private val datasource: AboutThisEventDataSource
) : AboutThisEventRepository {
    override suspend fun getEventAbout(eventId: String) =
        datasource.getEventAbout(eventId).mapRight { EventAbout(description = it.description.orEmpty()) }
}
