/*
 * Lists every input the tag screen can send. Each case is a data class carrying its values, except
 * DismissTags, which carries none.
 */
package com.callevik.android.reviews.presentation.contract

import com.callevik.android.reviews.presentation.screens.tag.views.models.TagUI
import com.callevik.android.shared.presentation.Event

sealed class ReviewTagEvent : Event {
    /**
     * eventId may be null, the same as the nullable event_id navigation argument.
     */
    data class Init(val eventId: String?, val rating: Int) : ReviewTagEvent()

    data class SelectedTagChanged(val tag: TagUI) : ReviewTagEvent()

    data class SendReviewTag(val rating: Int) : ReviewTagEvent()

    data class SkipReviewTag(val rating: Int) : ReviewTagEvent()

    object DismissTags : ReviewTagEvent()
}
