/*
 * Names the permissions a user profile can hold; PermissionProtected lists them and
 * CallevikPermissionUtil checks them with UserProfile.hasPermission.
 */
package com.callevik.shared.utilities;

@SuppressWarnings("unused")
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
    CAN_AUTHOR,
    GUESTLISTS
}
