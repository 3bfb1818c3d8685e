/*
 * Translates a ListingAnalyticsLabel from the event-detail domain into the AnalyticsLabel of the
 * common legacy analytics package, each listed constant going to the constant of the same name.
 * The single extension function is a pure lookup with no shared state, so calls can come in any
 * order.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.domain.analytics.ListingAnalyticsLabel
import com.callevik.legacy.common.analytics.AnalyticsLabel

/**
 * Each branch returns the AnalyticsLabel whose name matches the receiver's, so
 * ListingAnalyticsLabel.DEEPLINK_HTTP gives AnalyticsLabel.DEEPLINK_HTTP. Among the labels listed
 * by name, no two map to the same result.
 */
internal fun ListingAnalyticsLabel.toAnalyticsLabel(): AnalyticsLabel {
    // Branches refer to constants directly rather than by ordinal or name string, so renaming or
    // removing a constant in either enum breaks compilation here instead of silently changing the
    // mapping.
    return when (this) {
        // Blank lines only group related labels for reading. Branch order does not affect the
        // result because each branch matches exactly one constant.
        ListingAnalyticsLabel.SUCCESS -> AnalyticsLabel.SUCCESS
        ListingAnalyticsLabel.FAILURE -> AnalyticsLabel.FAILURE
        ListingAnalyticsLabel.FROM_TOP -> AnalyticsLabel.FROM_TOP
        ListingAnalyticsLabel.FROM_BOTTOM -> AnalyticsLabel.FROM_BOTTOM
        ListingAnalyticsLabel.FROM_ORGANIZER_PROFILE -> AnalyticsLabel.FROM_ORGANIZER_PROFILE
        ListingAnalyticsLabel.FROM_FOLLOW_ORGANIZER_LIST -> AnalyticsLabel.FROM_FOLLOW_ORGANIZER_LIST
        ListingAnalyticsLabel.FROM_CAROUSEL_FOLLOW_LIST -> AnalyticsLabel.FROM_CAROUSEL_FOLLOW_LIST
        ListingAnalyticsLabel.FROM_FOLLOW_TICKET -> AnalyticsLabel.FROM_FOLLOW_TICKET
        ListingAnalyticsLabel.FROM_FOLLOW_TICKET_TOAST -> AnalyticsLabel.FROM_FOLLOW_TICKET_TOAST
        ListingAnalyticsLabel.DEEPLINK_NATIVE -> AnalyticsLabel.DEEPLINK_NATIVE
        ListingAnalyticsLabel.DEEPLINK_HTTP -> AnalyticsLabel.DEEPLINK_HTTP
        ListingAnalyticsLabel.DEEPLINK_BRANCH -> AnalyticsLabel.DEEPLINK_BRANCH
        ListingAnalyticsLabel.ONLINE_FREE -> AnalyticsLabel.ONLINE_FREE
        ListingAnalyticsLabel.ONLINE_PAID -> AnalyticsLabel.ONLINE_PAID
        ListingAnalyticsLabel.TICKET_IN_PERSON_FREE -> AnalyticsLabel.TICKET_IN_PERSON_FREE
        ListingAnalyticsLabel.TICKET_IN_PERSON_PAID -> AnalyticsLabel.TICKET_IN_PERSON_PAID
        ListingAnalyticsLabel.TICKET_TYPE_UNKNOWN -> AnalyticsLabel.TICKET_TYPE_UNKNOWN

        ListingAnalyticsLabel.REFUND_REQUEST_ALREADY_EXISTS -> AnalyticsLabel.REFUND_REQUEST_ALREADY_EXISTS
        ListingAnalyticsLabel.REFUND_REQUEST_NOT_ALLOWED -> AnalyticsLabel.REFUND_REQUEST_NOT_ALLOWED
        ListingAnalyticsLabel.REFUND_REQUEST_UNKNOWN_ERROR -> AnalyticsLabel.REFUND_REQUEST_UNKNOWN_ERROR
        ListingAnalyticsLabel.EMBEDDED_CHECKOUT -> AnalyticsLabel.EMBEDDED_CHECKOUT
        ListingAnalyticsLabel.EMBEDDED_CHECKOUT_REDIRECTION -> AnalyticsLabel.EMBEDDED_CHECKOUT_REDIRECTION

        ListingAnalyticsLabel.GOOGLE_PLACES_MATCHED -> AnalyticsLabel.GOOGLE_PLACES_MATCHED
        ListingAnalyticsLabel.GOOGLE_PLACES_NOT_MATCHED -> AnalyticsLabel.GOOGLE_PLACES_NOT_MATCHED
        ListingAnalyticsLabel.GOOGLE_PLACES_SEARCH -> AnalyticsLabel.GOOGLE_PLACES_SEARCH
        ListingAnalyticsLabel.EB_PLACES_SEARCH -> AnalyticsLabel.EB_PLACES_SEARCH

        ListingAnalyticsLabel.BOCA -> AnalyticsLabel.BOCA
        ListingAnalyticsLabel.STAR -> AnalyticsLabel.STAR
        ListingAnalyticsLabel.ZEBRA -> AnalyticsLabel.ZEBRA
        ListingAnalyticsLabel.JANAM -> AnalyticsLabel.JANAM

        ListingAnalyticsLabel.PAYMENT_METHOD -> AnalyticsLabel.PAYMENT_METHOD
        ListingAnalyticsLabel.CREDIT -> AnalyticsLabel.CREDIT
        ListingAnalyticsLabel.DONATION -> AnalyticsLabel.DONATION

        ListingAnalyticsLabel.CANNOT_ATTEND -> AnalyticsLabel.CANNOT_ATTEND
        ListingAnalyticsLabel.CANCELED_EVENT -> AnalyticsLabel.CANCELED_EVENT
        ListingAnalyticsLabel.POSTPONED -> AnalyticsLabel.POSTPONED
        ListingAnalyticsLabel.DISSATISFIED -> AnalyticsLabel.DISSATISFIED
        ListingAnalyticsLabel.DUPLICATE_ORDER -> AnalyticsLabel.DUPLICATE_ORDER
        ListingAnalyticsLabel.COVID -> AnalyticsLabel.COVID
        ListingAnalyticsLabel.OTHER -> AnalyticsLabel.OTHER

        ListingAnalyticsLabel.NEVER -> AnalyticsLabel.NEVER
        ListingAnalyticsLabel.ONE_YEAR -> AnalyticsLabel.ONE_YEAR
        ListingAnalyticsLabel.TWO_YEARS -> AnalyticsLabel.TWO_YEARS
        ListingAnalyticsLabel.THREE_YEARS -> AnalyticsLabel.THREE_YEARS
        ListingAnalyticsLabel.FULL -> AnalyticsLabel.FULL
        ListingAnalyticsLabel.PARTIAL -> AnalyticsLabel.PARTIAL

        ListingAnalyticsLabel.MORE_LIKE_THIS -> AnalyticsLabel.MORE_LIKE_THIS

        ListingAnalyticsLabel.COLLECTION_EVENT -> AnalyticsLabel.COLLECTION_EVENT

        // This branch and the else below give the same result. Any label not named above,
        // including one added to ListingAnalyticsLabel later, is reported as
        // PASSWORDLESS_EMAIL_HIT_RATE_LIMIT with no compile error, so a new label needs its own
        // branch to keep its identity.
        ListingAnalyticsLabel.PASSWORDLESS_EMAIL_HIT_RATE_LIMIT -> AnalyticsLabel.PASSWORDLESS_EMAIL_HIT_RATE_LIMIT
        else -> AnalyticsLabel.PASSWORDLESS_EMAIL_HIT_RATE_LIMIT
    }
}
