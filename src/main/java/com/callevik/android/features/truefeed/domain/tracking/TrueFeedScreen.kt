package com.callevik.android.features.truefeed.domain.tracking

import com.callevik.android.analytics.Analytics

sealed class TrueFeedScreen : Analytics.Screen {
    /**
     * The id string is what analytics records for this screen.
     */
    object Feed : TrueFeedScreen() {
        override val id: String = "Feed"
    }
}
