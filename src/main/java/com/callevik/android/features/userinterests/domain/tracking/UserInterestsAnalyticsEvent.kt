/*
 * Wraps a user-interests action, with an optional label and value, as an analytics Event.
 */
package com.callevik.android.features.userinterests.domain.tracking

import com.callevik.android.analytics.analytics.Event

class UserInterestsAnalyticsEvent(
    override val action: Event.Action,
    override val label: String? = null,
    override val value: Long? = null
) : Event {
    /**
     * Each event gets a fresh category instance, whose name is always "onboarding".
     */
    override val category = UserInterestsCategory()
}
