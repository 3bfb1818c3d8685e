/*
 * Maps each listing analytics label to the exact string that is reported, covering outcomes, entry
 * points, deep link sources, ticket kinds, refund errors and more.
 */
package com.callevik.android.features.eventdetail.domain.analytics

/**
 * Consumers should send value, not name, because the strings follow no single convention. They mix
 * PascalCase, lower case, snake_case and spaced words, so ONE_YEAR becomes "1yr" and FAILURE
 * becomes "failure".
 */
enum class ListingAnalyticsLabel(val value: String) {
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
    /**
     * ListingRelatedEventsViewEvent writes this same text as a literal rather than through this
     * constant, so editing one does not update the other.
     */
    MORE_LIKE_THIS("More like this"),
    COLLECTION_EVENT("Collection Event"),
    PASSWORDLESS_EMAIL_HIT_RATE_LIMIT("HitRateLimit");

    /**
     * The empty companion object gives the enum a Companion receiver that extension functions can
     * target.
     */
    companion object
}
