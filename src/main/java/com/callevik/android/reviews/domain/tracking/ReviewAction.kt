/*
 * Lists the user actions of the review and tags screens as analytics actions, each a singleton
 * whose fixed name identifies it.
 */
package com.callevik.android.reviews.domain.tracking

import com.callevik.android.analytics.analytics.Event

internal sealed class ReviewAction : Event.Action {

    object SendReview : ReviewAction() {
        override val name: String = "SendReview"
    }

    /**
     * The reported name, DidNotAttendEvent, differs from this object's name.
     */
    object DidNotAttend : ReviewAction() {
        override val name: String = "DidNotAttendEvent"
    }

    object OpenLegalGuideline : ReviewAction() {
        override val name: String = "OpenLegalGuideline"
    }

    object SendTags : ReviewAction() {
        override val name: String = "SendTags"
    }

    object SkipTags : ReviewAction() {
        override val name: String = "SkipTags"
    }

    object CloseTags : ReviewAction() {
        override val name: String = "CloseTags"
    }

    object CloseReview : ReviewAction() {
        override val name: String = "CloseReview"
    }
}
