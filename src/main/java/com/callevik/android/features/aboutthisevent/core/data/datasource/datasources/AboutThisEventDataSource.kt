/*
 * Abstracts where event descriptions come from, so the repository depends on this interface rather
 * than on the Retrofit service.
 */
package com.callevik.android.features.aboutthisevent.core.data.datasource.datasources

import com.callevik.android.features.aboutthisevent.core.data.dto.EventAboutDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

interface AboutThisEventDataSource {
    suspend fun getEventAbout(eventId: String): Either<NetworkFailure, EventAboutDto>
}
