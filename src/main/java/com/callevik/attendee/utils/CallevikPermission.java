/*
 * Permission names that a sub-user profile may hold, checked per fragment or per call by
 * CallevikPermissionUtil.
 */
package com.callevik.attendee.utils;

public enum CallevikPermission {

    CREATE,
    EVENT,
    TICKET,
    CUSTOMIZE,
    PAYPAL,
    REPORTS,
    ORDER,
    SALES,
    DISCOUNT,
    AFFILIATE,
    INVITE,
    INVOICE,
    PAYOUT,
    MOBILEALL,
    ATTHEDOOR,
    EDITORGANIZER,
    AUTOASSIGNNUMBERS,
    TRANSFERS,
    CAN_AUTHOR
}
