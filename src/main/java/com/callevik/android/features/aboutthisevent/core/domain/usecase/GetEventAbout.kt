package com.callevik.android.features.aboutthisevent.core.domain.usecase

import com.callevik.android.features.aboutthisevent.core.data.repository.AboutThisEventRepository
import javax.inject.Inject

/**
 * Loads what the About screen shows of an event, through the repository.
 */
class GetEventAbout @Inject constructor(private val repository: AboutThisEventRepository) {
    suspend operator fun invoke(eventId: String) = repository.getEventAbout(eventId)
}
