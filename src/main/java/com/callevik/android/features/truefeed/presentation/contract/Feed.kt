/*
 * Closed set of states the feed view can be in; only Content carries loaded feed data.
 */
package com.callevik.android.features.truefeed.presentation.contract

import com.callevik.android.features.truefeed.domain.model.TrueFeed

sealed class Feed {

    object Loading : Feed()

    object NoLocation : Feed()

    object NoEvents : Feed()

    object Error : Feed()

    data class Content(val trueFeed: TrueFeed) : Feed()
}
