/*
 * Chooses between the TrueFeed and legacy feed screens from a feature flag, and records the chosen
 * variant as an analytics session parameter. Each public helper re-reads the flag through
 * isTrueFeedEnabled, so every screen lookup also refreshes that parameter.
 */
package com.callevik.attendee.feed

import com.callevik.android.analytics.Analytics
import com.callevik.android.features.truefeed.presentation.TrueFeedFragment
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled
import dagger.hilt.EntryPoints

object FeedFragmentFactory {
    /**
     * Resolved on first use through the application context, so the Hilt singleton component must
     * already exist by then.
     */
    val analytics by lazy {
        EntryPoints.get(SharedApplication.getContext(), AnalyticsEntryPoint::class.java).getAnalytics()
    }

    fun isTrueFeedEnabled(): Boolean {
        val isTrueFeedEnabled = featureFlagEnabled(SplitIoFeatureKey.ENABLE_TRUE_FEED)
        setTrueFeedExperimentForAnalytics(isTrueFeedEnabled)
        return isTrueFeedEnabled
    }

    private fun setTrueFeedExperimentForAnalytics(isTrueFeedEnabled: Boolean) {
        analytics.addSessionParameter(
            Analytics.Param(
                Analytics.Param.ParamId.FEED_EXPERIMENT,
                if (isTrueFeedEnabled) "TrueFeed" else "LegacyFeed"
            )
        )
    }

    /**
     * Builder and class name come from separate flag reads, so a flag change between the two calls
     * can make them disagree.
     */
    fun screenBuilder(): ScreenBuilder =
        if (isTrueFeedEnabled()) TrueFeedFragment.screenBuilder() else FeedFragment.screenBuilder()

    fun getJavaClassSimpleName(): String =
        if (isTrueFeedEnabled()) TrueFeedFragment::class.java.simpleName else FeedFragment::class.java.simpleName
}
