/*
 * Turns user-interest screen interactions into analytics calls: each method builds one event
 * object and passes it to the injected Analytics instance. Save, unsave and close use the generic
 * UserInterestsAnalyticsEvent, which carries counts as its numeric value. Interest and
 * interest-category toggles use their own event classes, which attach the name as a parameter
 * instead. Each method first converts the caller's legacy AnalyticsCategory into an
 * Analytics.Category. The class holds no state, so its calls are independent and can be made in
 * any order.
 */
package com.callevik.android.features.userinterests.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.legacy.common.analytics.AnalyticsCategory
import javax.inject.Inject

class UserInterestsAnalytics @Inject constructor(
    private val analytics: Analytics,
) {
    fun trackScreen(userInterestsScreen: UserInterestsScreen) {
        analytics.trackScreen(userInterestsScreen)
    }

    /**
     * The Int count becomes the event value through toLong, so saving 3 interests sends value 3L;
     * the label stays null.
     */
    fun trackSaveInterests(savedInterests: Int, analyticsCategory: AnalyticsCategory) {
        analytics.trackEvent(
            UserInterestsAnalyticsEvent(
                action = UserInterestsAnalyticsAction.SaveInterests,
                category = analyticsCategory.toCategory(),
                value = savedInterests.toLong(),
            )
        )
    }

    fun trackUnsaveInterests(unsavedInterests: Int, analyticsCategory: AnalyticsCategory) {
        analytics.trackEvent(
            UserInterestsAnalyticsEvent(
                action = UserInterestsAnalyticsAction.UnsaveInterests,
                category = analyticsCategory.toCategory(),
                value = unsavedInterests.toLong(),
            )
        )
    }

    /**
     * Close carries no count, so its value falls back to the event's null default.
     */
    fun trackClose(analyticsCategory: AnalyticsCategory) {
        analytics.trackEvent(
            UserInterestsAnalyticsEvent(
                action = UserInterestsAnalyticsAction.Close,
                category = analyticsCategory.toCategory(),
            )
        )
    }

    fun trackInterestSelected(interestName: String, analyticsCategory: AnalyticsCategory) {
        analytics.trackEvent(
            InterestChangedEvent(
                action = UserInterestsAnalyticsAction.InterestChanged.Selected,
                category = analyticsCategory.toCategory(),
                interestName = interestName,
            )
        )
    }

    /**
     * This differs from trackInterestSelected only in using the Deselected action; the interest
     * name goes into params, not into value or label.
     */
    fun trackInterestDeselected(interestName: String, analyticsCategory: AnalyticsCategory) {
        analytics.trackEvent(
            InterestChangedEvent(
                action = UserInterestsAnalyticsAction.InterestChanged.Deselected,
                category = analyticsCategory.toCategory(),
                interestName = interestName,
            )
        )
    }

    fun trackInterestCategorySelected(
        interestCategoryName: String,
        analyticsCategory: AnalyticsCategory
    ) {
        analytics.trackEvent(
            InterestCategoryChangedEvent(
                action = UserInterestsAnalyticsAction.InterestCategoryChanged.Selected,
                category = analyticsCategory.toCategory(),
                interestCategoryName = interestCategoryName,
            )
        )
    }

    fun trackInterestCategoryDeselected(
        interestCategoryName: String,
        analyticsCategory: AnalyticsCategory
    ) {
        analytics.trackEvent(
            InterestCategoryChangedEvent(
                action = UserInterestsAnalyticsAction.InterestCategoryChanged.Deselected,
                category = analyticsCategory.toCategory(),
                interestCategoryName = interestCategoryName,
            )
        )
    }

    /**
     * Wraps the legacy category in an anonymous Analytics.Category whose name is the legacy value;
     * a new wrapper is created on every call.
     */
    private fun AnalyticsCategory.toCategory() = object : Analytics.Category {
        override val name: String = this@toCategory.value
    }
}
