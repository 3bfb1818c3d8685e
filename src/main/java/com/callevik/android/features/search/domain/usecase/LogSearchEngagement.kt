/*
 * Logs a search engagement event, combined with the search filters selected at the moment of
 * logging, through the platform engagement logger.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.features.search.data.mappers.SearchEngagementMapper
import com.callevik.android.features.search.domain.repository.SearchFilterRepository
import com.callevik.platform.engagement.ui.model.EventTrackingMetadata
import com.callevik.platform.engagement.ui.usecases.LogEngagement
import javax.inject.Inject

class LogSearchEngagement @Inject constructor(
    private val logEngagement: LogEngagement,
    private val searchEngagementMapper: SearchEngagementMapper,
    private val searchFilterRepository: SearchFilterRepository,
) {
    /**
     * The filters come from the repository at call time, not from the event, so the log shows the
     * selection current when the engagement happens.
     */
    suspend operator fun invoke(eventTrackingMetadata: EventTrackingMetadata) {
        logEngagement(
            searchEngagementMapper.map(
                searchFilterRepository.selectedFilters,
                eventTrackingMetadata,
            ),
        )
    }
}
