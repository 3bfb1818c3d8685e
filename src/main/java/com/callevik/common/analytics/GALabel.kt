/*
 * Names analytics labels with fixed string values, and maps a ticket's online and free flags to
 * one of four ticket labels.
 */
package com.callevik.common.analytics

/**
 * As with the categories, the values follow no single casing or separator style. For example,
 * there are "FromTop", "unknown type" with a space, and "unknown_error".
 */
enum class GALabel(val value: String) {
    SUCCESS("Success"),
    FAILURE("failure"),
    FROM_TOP("FromTop"),
    FROM_BOTTOM("FromBottom"),
    FROM_ORGANIZER_PROFILE("FromOrganizerProfile"),
    FROM_FOLLOW_ORGANIZER_LIST("FromFollowOrganizerList"),
    FROM_CAROUSEL_FOLLOW_LIST("FromFollowOrganizerCarousel"),
    FROM_FOLLOW_TICKET("FromFollowOrganizerTicket"),
    FROM_FOLLOW_TICKET_TOAST("FromFollowOrganizerTicketToastMessage"),
    DEEPLINK_NATIVE("FromNativeUrl"),
    DEEPLINK_HTTP("FromHTTP"),
    DEEPLINK_BRANCH("FromBranchLink"),
    ONLINE_FREE("OnlineFree"),
    ONLINE_PAID("OnlinePaid"),
    TICKET_IN_PERSON_FREE("InPersonFree"),
    TICKET_IN_PERSON_PAID("InPersonPaid"),
    TICKET_TYPE_UNKNOWN("unknown type"),
    /**
     * The refund-request error labels use snake_case values, unlike most entries.
     */
    REFUND_REQUEST_ALREADY_EXISTS("refund_request_alredy_exists"),
    REFUND_REQUEST_NOT_ALLOWED("refund_requests_not_allowed_for_event"),
    REFUND_REQUEST_UNKNOWN_ERROR("unknown_error"),
    EMBEDDED_CHECKOUT("EmbeddedCheckout"),
    EMBEDDED_CHECKOUT_REDIRECTION("EmbeddedCheckoutRedirection"),
    GOOGLE_PLACES_MATCHED("Matched"),
    GOOGLE_PLACES_NOT_MATCHED("NotMatched"),
    GOOGLE_PLACES_SEARCH("GooglePlaces"),
    EB_PLACES_SEARCH("CallevikPlaces"),
    BOCA("Boca"),
    STAR("Star"),
    ZEBRA("Zebra"),
    JANAM("Janam"),
    PAYMENT_METHOD("PaymentMethod"),
    CREDIT("Credit"),
    DONATION("Donation"),
    CANNOT_ATTEND("CannotAttend"),
    CANCELED_EVENT("CanceledEvent"),
    POSTPONED("Postponed"),
    DISSATISFIED("Dissatisfied"),
    DUPLICATE_ORDER("DuplicateOrder"),
    COVID("Covid"),
    OTHER("Other"),
    NEVER("Never"),
    /**
     * Retention periods map to short forms: ONE_YEAR is "1yr" and THREE_YEARS is "3yr".
     */
    ONE_YEAR("1yr"),
    TWO_YEARS("2yr"),
    THREE_YEARS("3yr"),
    FULL("Full"),
    PARTIAL("Partial"),
    MORE_LIKE_THIS("More like this"),
    COLLECTION_EVENT("Collection Event"),
    FINISH_COLLECTIONS("FollowCollections"),
    /**
     * The semicolon ends the entry list; Kotlin requires it here because the companion object
     * follows the entries.
     */
    PASSWORDLESS_EMAIL_HIT_RATE_LIMIT("HitRateLimit");

    companion object {
        /**
         * Checks the four flag combinations in order. For example, isOnlineEvent false and
         * isTicketFree true skips the first two branches and returns TICKET_IN_PERSON_FREE.
         */
        fun getTicketGALabel(isOnlineEvent: Boolean, isTicketFree: Boolean): GALabel =
            when {
                isOnlineEvent && isTicketFree -> ONLINE_FREE
                isOnlineEvent && !isTicketFree -> ONLINE_PAID
                !isOnlineEvent && isTicketFree -> TICKET_IN_PERSON_FREE
                !isOnlineEvent && !isTicketFree -> TICKET_IN_PERSON_PAID
                else -> TICKET_TYPE_UNKNOWN
            }
    }
}
