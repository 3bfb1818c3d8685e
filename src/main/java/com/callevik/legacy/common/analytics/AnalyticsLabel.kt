/*
 * Defines a fixed set of analytics label constants, each carrying its literal string in value.
 * Names and values follow no single rule: casing mixes CamelCase, lowercase and snake_case, some
 * values contain spaces, and some differ in wording from the constant name. Code that needs the
 * string must therefore read value rather than the enum name.
 */
package com.callevik.legacy.common.analytics

/**
 * This is an enum containing constants used for analytics labels.
 */
enum class AnalyticsLabel(val value: String) {
    /**
     * SUCCESS is capitalized and FAILURE is not, so a case-sensitive comparison sees them exactly
     * as written.
     */
    SUCCESS("Success"),
    FAILURE("failure"),
    FROM_TOP("FromTop"),
    FROM_BOTTOM("FromBottom"),
    FROM_ORGANIZER_PROFILE("FromOrganizerProfile"),
    FROM_FOLLOW_ORGANIZER_LIST("FromFollowOrganizerList"),
    FINISH_COLLECTIONS("FollowCollections"),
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
     * These three values are snake_case, unlike most labels here.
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
    ONE_YEAR("1yr"),
    TWO_YEARS("2yr"),
    THREE_YEARS("3yr"),
    FULL("Full"),
    PARTIAL("Partial"),
    MORE_LIKE_THIS("More like this"),
    COLLECTION_EVENT("Collection Event"),
    PASSWORDLESS_EMAIL_HIT_RATE_LIMIT("HitRateLimit");

    /**
     * An empty companion object lets extension members be declared on AnalyticsLabel.Companion.
     */
    companion object
}
