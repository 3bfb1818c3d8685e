/*
 * Converts a ListingAnalyticsLabel into the AnalyticsLabel type from the legacy common analytics
 * package with a single when expression and no state. Each listed branch returns the
 * AnalyticsLabel constant of the identical name. Because each branch names the same value on both
 * sides, renaming a value on either side breaks compilation here. Values without their own branch
 * reach the else fallback instead of failing the build.
 */
package com.callevik.android.features.eventdetail.presentation.mapper

import com.callevik.android.features.eventdetail.domain.analytics.ListingAnalyticsLabel
import com.callevik.legacy.common.analytics.AnalyticsLabel

/**
 * Currently, mapping any not implemented case, will return a [AnalyticsLabel.PASSWORDLESS_EMAIL_HIT_RATE_LIMIT]
 * as a unknown case.
 */
fun ListingAnalyticsLabel.toAnalyticsLabel(): AnalyticsLabel = when (this) {
    // Like every branch below, this is one to one: ListingAnalyticsLabel.SUCCESS yields
    // AnalyticsLabel.SUCCESS. No two branches share a target. The only overlap is the fallback,
    // which repeats the PASSWORDLESS_EMAIL_HIT_RATE_LIMIT branch.
    ListingAnalyticsLabel.SUCCESS -> AnalyticsLabel.SUCCESS
    ListingAnalyticsLabel.FAILURE -> AnalyticsLabel.FAILURE

    ListingAnalyticsLabel.FROM_TOP -> AnalyticsLabel.FROM_TOP
    ListingAnalyticsLabel.FROM_BOTTOM -> AnalyticsLabel.FROM_BOTTOM
    ListingAnalyticsLabel.FROM_ORGANIZER_PROFILE -> AnalyticsLabel.FROM_ORGANIZER_PROFILE
    ListingAnalyticsLabel.FROM_FOLLOW_ORGANIZER_LIST -> AnalyticsLabel.FROM_FOLLOW_ORGANIZER_LIST
    ListingAnalyticsLabel.FROM_CAROUSEL_FOLLOW_LIST -> AnalyticsLabel.FROM_CAROUSEL_FOLLOW_LIST
    ListingAnalyticsLabel.FROM_FOLLOW_TICKET -> AnalyticsLabel.FROM_FOLLOW_TICKET
    ListingAnalyticsLabel.FROM_FOLLOW_TICKET_TOAST -> AnalyticsLabel.FROM_FOLLOW_TICKET_TOAST

    // Each branch matches exactly one distinct value, so the order of branches and the blank-line
    // grouping do not affect the result.
    ListingAnalyticsLabel.DEEPLINK_NATIVE -> AnalyticsLabel.DEEPLINK_NATIVE
    ListingAnalyticsLabel.DEEPLINK_HTTP -> AnalyticsLabel.DEEPLINK_HTTP
    ListingAnalyticsLabel.DEEPLINK_BRANCH -> AnalyticsLabel.DEEPLINK_BRANCH

    ListingAnalyticsLabel.ONLINE_FREE -> AnalyticsLabel.ONLINE_FREE
    ListingAnalyticsLabel.ONLINE_PAID -> AnalyticsLabel.ONLINE_PAID
    ListingAnalyticsLabel.TICKET_IN_PERSON_FREE -> AnalyticsLabel.TICKET_IN_PERSON_FREE
    ListingAnalyticsLabel.TICKET_IN_PERSON_PAID -> AnalyticsLabel.TICKET_IN_PERSON_PAID
    ListingAnalyticsLabel.TICKET_TYPE_UNKNOWN -> AnalyticsLabel.TICKET_TYPE_UNKNOWN

    ListingAnalyticsLabel.REFUND_REQUEST_ALREADY_EXISTS ->
        AnalyticsLabel.REFUND_REQUEST_ALREADY_EXISTS
    ListingAnalyticsLabel.REFUND_REQUEST_NOT_ALLOWED ->
        AnalyticsLabel.REFUND_REQUEST_NOT_ALLOWED
    ListingAnalyticsLabel.REFUND_REQUEST_UNKNOWN_ERROR ->
        AnalyticsLabel.REFUND_REQUEST_UNKNOWN_ERROR

    // From here the branches are not split into groups, but the name-for-name rule still holds for
    // each one; for example, DONATION yields AnalyticsLabel.DONATION.
    ListingAnalyticsLabel.EMBEDDED_CHECKOUT -> AnalyticsLabel.EMBEDDED_CHECKOUT
    ListingAnalyticsLabel.EMBEDDED_CHECKOUT_REDIRECTION ->
        AnalyticsLabel.EMBEDDED_CHECKOUT_REDIRECTION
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
    ListingAnalyticsLabel.FINISH_COLLECTIONS -> AnalyticsLabel.FINISH_COLLECTIONS
    // This explicit branch and the else fallback return the same constant. A reported
    // PASSWORDLESS_EMAIL_HIT_RATE_LIMIT can therefore come from this label or from any label that
    // has no branch of its own. A value added to ListingAnalyticsLabel later compiles without a
    // branch here and is reported under this constant.
    ListingAnalyticsLabel.PASSWORDLESS_EMAIL_HIT_RATE_LIMIT ->
        AnalyticsLabel.PASSWORDLESS_EMAIL_HIT_RATE_LIMIT
    else -> AnalyticsLabel.PASSWORDLESS_EMAIL_HIT_RATE_LIMIT
}
