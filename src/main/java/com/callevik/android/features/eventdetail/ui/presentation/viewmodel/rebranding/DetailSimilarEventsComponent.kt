/*
 * Tracks loading of the similar events section: NotLoaded before any result, Received holding
 * MoreLikeThisEvents, or Error holding the NetworkFailure.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.language.core.errors.NetworkFailure

sealed class DetailSimilarEventsComponent {
    data object NotLoaded : DetailSimilarEventsComponent()
    class Received(val info: MoreLikeThisEvents) : DetailSimilarEventsComponent()
    class Error(val error: NetworkFailure) : DetailSimilarEventsComponent()
}
