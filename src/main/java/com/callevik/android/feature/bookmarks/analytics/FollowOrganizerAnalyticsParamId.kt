/*
 * Holds the param key under which follow events carry the organizer id.
 */
package com.callevik.android.feature.bookmarks.analytics

import com.callevik.android.analytics.analytics.ParamId

class FollowOrganizerAnalyticsParamId {

    companion object {
        val OrganizerId = ParamId("organizerId")
    }
}
