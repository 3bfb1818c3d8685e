package com.callevik.android.analytics

import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.analytics.analytics.ParamId
import com.callevik.platform.affiliatecode.domain.model.AffiliateCode

/**
 * Contract for product analytics; Develytics covers developer tracking and traces separately.
 */
interface Analytics {
    /**
     * Represents an individual screen that is viewable in the app.
     */
    interface Screen {

        /**
         * Unique identifier for this screen.
         */
        val id: String

        /**
         * Additional parameters that should be associated with the screen view event (if any).
         *
         * @see [Param]
         */
        fun params(): List<Param>
    }

    /**
     * Grouping name for events; each Event carries one category alongside its action and label.
     */
    interface Category {

        /**
         * Name used to group events.
         */
        val name: String
    }

    /**
     * Tracks a screen view.
     */
    fun trackScreen(screen: Screen)

    /**
     * Tracks an event.
     */
    fun trackEvent(event: Event)

    /**
     * Tracks a provided affiliate code.
     */
    fun trackAffiliateCode(affiliateCode: AffiliateCode)

    /**
     * Tracks campaign-related information.
     *
     * @param url The full URL
     * @param path The path and query parameters from the URL as passed from another app.
     * @param referrer The referring app's package name.
     */
    fun trackCampaign(url: String, path: String?, referrer: String?)

    /**
     * Mark this user property to be sent along with future events.
     *
     * @param param The user propery to add.
     */
    fun addSessionParameter(param: Param)

    /**
     * Remove a user property if it exists.
     *
     * @param paramId The id of the user property to remove.
     */
    fun removeSessionParameter(paramId: ParamId)

    /**
     * Sets the user property on the user.
     */
    fun addUserProperty(param: Param)
}
