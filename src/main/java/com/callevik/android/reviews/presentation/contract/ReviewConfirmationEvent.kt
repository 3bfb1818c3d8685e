/*
 * Inputs to the confirmation screen: Init carries the submitted rating and a nullable event id,
 * and Close dismisses the screen.
 */
package com.callevik.android.reviews.presentation.contract

import com.callevik.android.shared.presentation.Event

sealed class ReviewConfirmationEvent : Event {
    data class Init(val rateValue: Int, val eventId: String?) : ReviewConfirmationEvent()

    object Close : ReviewConfirmationEvent()
}
