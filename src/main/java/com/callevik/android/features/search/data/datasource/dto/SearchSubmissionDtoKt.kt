/*
 * Converts a domain SearchSubmission into the DTO. The page size, expansions and time filter are
 * fixed, while the location, query, page, timezone and online fields come from the submission and
 * the device locale.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.callevik.android.features.search.domain.model.search_submission.SearchSubmission
import com.callevik.android.features.search.domain.model.search_submission.SearchSubmissionLocation
import com.callevik.common.utilities.getUserTimezone
import java.util.Locale

internal fun SearchSubmission.toDto(continuationString: String): SearchSubmissionDto {
    return SearchSubmissionDto(
        eventSearch =
            EventSearch(
                destinationEventIds =
                    searchSubmissionLocation.takeIf { it is SearchSubmissionLocation.Location }
                        ?.let {
                            // Only a Location searchSubmissionLocation contributes its ID, as a
                            // one-element list; every other kind leaves destinationEventIds null.
                            listOf(
                                (it as SearchSubmissionLocation.Location).locationId,
                            )
                        },
                expand = listOf("tags", "destination_tags", "dates"),
                timeFilters = listOf("current_future"),
                q =
                    when (this) {
                        is SearchSubmission.Location -> null
                        is SearchSubmission.Query -> query
                    },
                pageSize = 20,
                page =
                    if (isInitialRequest) {
                        // isInitialRequest decides the paging: the first request sends a null
                        // page, and continuationString is only used for follow-up requests.
                        null
                    } else {
                        continuationString
                    },
                timezone =
                    if (searchSubmissionLocation is SearchSubmissionLocation.Online) {
                        // Timezone and online are set together, and only for Online search
                        // locations; for every other location both stay null.
                        getUserTimezone().id
                    } else {
                        null
                    },
                online =
                    if (searchSubmissionLocation is SearchSubmissionLocation.Online) {
                        true
                    } else {
                        null
                    },
                isAutocomplete = false,
                enabled = true,
            ),
        locale = Locale.getDefault().toLanguageTag(),
    )
}
