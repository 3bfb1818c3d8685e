/*
 * Wraps the feed revamp flag together with the experiment key, parameter name and default used to
 * read it.
 */
package com.callevik.android.features.truefeed.domain.experiment

data class FeedRevampExperiment(val shouldShowFeedRevamp: Boolean) {
    companion object {
        const val key = "feed_revamp_android"
        const val parameterName = "shouldShowFeedRevamp"
        const val defaultValue = false
    }
}
