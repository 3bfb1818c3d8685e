/*
 * Builds the engagement request body from one EventTrackingMetadata: the user identity, the
 * interface context of where and how the event was seen, the retrieval ids and the report
 * feedback. The display context always carries no urgency signals. Dates, coordinates, the
 * location target, the search keyword and showOnline are not carried over.
 */
package com.callevik.platform.engagement.data.mappers

import com.callevik.platform.engagement.data.network.requests.EngagementRequestBody
import com.callevik.platform.engagement.ui.model.EventTrackingMetadata
import java.util.Locale
import javax.inject.Inject

/** Turns an engagement into the body the engagement log takes. */
class EngagementMapper @Inject constructor() {
    /**
     * A missing userId is sent as an empty string because Identity requires a non-null id; the
     * locale is the device default at mapping time, as a BCP 47 tag such as en-US.
     */
    fun map(eventTrackingMetadata: EventTrackingMetadata): EngagementRequestBody = with(eventTrackingMetadata) {
        EngagementRequestBody(
            identity = EngagementRequestBody.Identity(
                userId = userId.orEmpty(),
                locale = Locale.getDefault().toLanguageTag(),
            ),
            interfaceContext = EngagementRequestBody.InterfaceContext(
                interfaceText = screen.screen,
                rank = rank,
                absoluteRank = absoluteRank,
                eventId = eventId,
                action = event.action,
                campaignId = campaignId,
                adId = adId,
                placementId = placementId,
                page = page,
                subInterface = subInterface.subInterface,
                position = position,
            ),
            retrievalContext = EngagementRequestBody.RetrievalContext(eidv2 = eidv2),
            displayContext = EngagementRequestBody.DisplayContext(),
            feedbackContext = EngagementRequestBody.FeedbackContext(
                email = email,
                comment = comment,
                reason = reason,
            ),
        )
    }
}
