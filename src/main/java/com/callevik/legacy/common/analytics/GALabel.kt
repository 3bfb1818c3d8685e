/*
 * Defines analytics label constants, each with its exact string in value, plus a helper that picks
 * one of four ticket labels from whether an event is online and whether its ticket is free.
 */
package com.callevik.legacy.common.analytics

enum class GALabel constructor(val value: String) {

    /**
     * Entries are grouped by blank lines and comments; value holds text with mixed case, spaces
     * and symbols, so matching must use value rather than name.
     */
    SUCCESS("Success"),
    FAILURE("failure"),

    FROM_TOP("FromTop"),
    FROM_BOTTOM("FromBottom"),

    // Follow Organizer
    FROM_ORGANIZER_PROFILE("FromOrganizerProfile"),
    FROM_FOLLOW_ORGANIZER_LIST("FromFollowOrganizerList"),
    FROM_CAROUSEL_FOLLOW_LIST("FromFollowOrganizerCarousel"),
    FROM_FOLLOW_TICKET("FromFollowOrganizerTicket"),
    FROM_FOLLOW_TICKET_TOAST("FromFollowOrganizerTicketToastMessage"),

    // Deeplink / Branch
    DEEPLINK_NATIVE("FromNativeUrl"),
    DEEPLINK_HTTP("FromHTTP"),
    DEEPLINK_BRANCH("FromBranchLink"),

    // Tickets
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
    /**
     * The year labels use short forms such as "1yr" rather than the spelled-out constant names.
     */
    ONE_YEAR("1yr"),
    TWO_YEARS("2yr"),
    THREE_YEARS("3yr"),

    FULL("Full"),
    PARTIAL("Partial"),

    /**
     * These two values contain spaces, unlike the camel-case labels above.
     */
    MORE_LIKE_THIS("More like this"),
    COLLECTION_EVENT("Collection Event"),

    FINISH_COLLECTIONS("FollowCollections"),

    PASSWORDLESS_EMAIL_HIT_RATE_LIMIT("HitRateLimit");

    companion object {
        /**
         * Each of the four boolean combinations has its own branch, checked in order; for example,
         * isOnlineEvent false and isTicketFree true fail the first two tests and return
         * TICKET_IN_PERSON_FREE, whose value is "InPersonFree".
         */
        fun getTicketGALabel(isOnlineEvent: Boolean, isTicketFree: Boolean) : GALabel {
            if(isOnlineEvent && isTicketFree) {
                return ONLINE_FREE
            } else if(isOnlineEvent && isTicketFree.not()) {
                return ONLINE_PAID
            } else if (isOnlineEvent.not() && isTicketFree) {
                return TICKET_IN_PERSON_FREE
            } else if (isOnlineEvent.not() && isTicketFree.not()) {
                return TICKET_IN_PERSON_PAID
            } else {
                return TICKET_TYPE_UNKNOWN
            }
        }
    }
}
