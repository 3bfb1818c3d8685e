package com.callevik.attendee.legacy.analytics

import com.callevik.android.analytics.analytics.ParamId

/**
 * Session parameter ids for the attendee location and the Facebook connection state.
 */
class MonitorAttendeeAnalyticsParamId {

    /**
     * The names in ParamId are the keys sent with every session; renaming them splits reporting.
     */
    companion object {
        private val Location = ParamId("Location")
        private val FacebookConnected = ParamId("Facebook Connected")

        /**
         * Read-only getters keep callers from swapping the shared ids.
         */
        val location: ParamId
            get() = Location
        val facebookConnected: ParamId
            get() = FacebookConnected
    }
}
