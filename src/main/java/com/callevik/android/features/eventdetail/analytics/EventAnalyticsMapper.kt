/*
 * Membership checks over lists of urgency signal categories and messages that accept null lists.
 */
package com.callevik.android.features.eventdetail.analytics

import com.callevik.android.features.eventdetail.domain.model.UrgencySignalCategory
import com.callevik.android.features.eventdetail.domain.model.UrgencySignalMessage

fun List<UrgencySignalCategory>?.checkCategoryUrgencySignal(
    categoryChecked: UrgencySignalCategory
): Boolean {
    // A null list and an empty list both give false; otherwise the result is true as soon as any
    // element equals categoryChecked.
    return this?.any { it == categoryChecked } ?: false
}

fun List<UrgencySignalMessage>?.checkMessageUrgencySignal(
    messageChecked: UrgencySignalMessage
): Boolean {
    // Works the same way for messages: a null list gives false.
    return this?.any { it == messageChecked } ?: false
}
