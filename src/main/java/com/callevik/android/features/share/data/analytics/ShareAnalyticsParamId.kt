/*
 * Holds the parameter keys that the share analytics events put in their `params` lists, one key
 * per id or flag.
 */
package com.callevik.android.features.share.data.analytics

import com.callevik.android.analytics.analytics.ParamId

class ShareAnalyticsParamId {

    companion object {
        val EventId: ParamId = ParamId("eventId")
        val OrganizerId: ParamId = ParamId("organizerId")
        val CollectionId: ParamId = ParamId("collectionId")
        val WithSharingUserId: ParamId = ParamId("withSharingUserId")
    }
}
