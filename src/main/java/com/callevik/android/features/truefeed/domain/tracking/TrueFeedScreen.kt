/*
 * Sealed analytics screens for the feed; its one screen reports the id Feed with no params.
 */
package com.callevik.android.features.truefeed.domain.tracking

import com.callevik.android.analytics.Analytics

sealed class TrueFeedScreen : Analytics.Screen {
    override fun params(): List<com.callevik.android.analytics.analytics.Param> = emptyList()

    object Feed : TrueFeedScreen() {
        override val id: String = "Feed"
    }
}
