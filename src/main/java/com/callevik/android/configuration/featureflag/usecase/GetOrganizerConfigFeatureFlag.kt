/*
 * Builds the parameter map for organizer feature flags: the organization id plus the selected
 * event's fields, with empty strings when no event is selected.
 */
package com.callevik.android.configuration.featureflag.usecase

import com.callevik.android.configuration.model.SelectedEventInfo

interface GetOrganizerConfigFeatureFlag : GetConfigFeatureFlag {

    val organizationId: String
    val selectedEvent: SelectedEventInfo?

    override fun invoke(): Map<String, String> {
        val payload: MutableMap<String, String> = mutableMapOf(
            "organization_id" to organizationId,
        )
        payload["event_id"] = selectedEvent?.eventId ?: ""
        payload["series_id"] = selectedEvent?.seriesId ?: ""
        payload["event_country"] = selectedEvent?.eventCountry ?: ""
        payload["is_online_event"] = selectedEvent?.isOnlineEvent?.toString() ?: ""

        // The parent's entries are added last, so any duplicate key from super.invoke() replaces
        // the value set above.
        payload.putAll(super.invoke())
        return payload
    }
}
