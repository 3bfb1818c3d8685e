package com.callevik.features.attendee.tickets.domain.featureflag

/** Whether the post-order form (and the native orders list it comes with) is on. */
interface PostOrderFormStatus {
    suspend fun enabled(): Boolean
}
