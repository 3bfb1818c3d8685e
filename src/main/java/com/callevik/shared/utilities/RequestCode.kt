/*
 * Gives each request-code constant an int equal to its declaration ordinal plus 100, and maps such
 * ints back to constants. Because the codes follow declaration order, inserting, removing or
 * reordering entries shifts the code of every later entry. For example, RESOLVE_GOOGLE_ERROR is
 * 100 and UPDATE_PASSWORD is 162.
 */
package com.callevik.shared.utilities

/**
 * List of request codes shared across modules. Each code's int value is its ordinal offset by 100;
 * OTHER has no usable int value.
 */

enum class RequestCode {
    RESOLVE_GOOGLE_ERROR,

    EDIT_CATEGORY,
    EDIT_REFUND_POLICY,
    EDIT_FORMAT,
    EDIT_LATLNG,
    EDIT_TICKET,
    EDIT_TICKETS,
    EDIT_CHECKOUT_SETTINGS,
    EDIT_TIMEZONE,
    EVENT_EDIT_OVERLAY,
    EDIT_START_AFTER,

    RESULT_LOAD_IMAGE,
    IMAGE_UPLOAD,
    SETTINGS,
    BUYER_SURVEY,

    PLACE_TTP_ORDER,
    ACTIVATE_TTP,
    CHECK_TTP_PERMISSION,
    TTP_ERROR_REQUEST,
    STRIPE_M2_ERROR_REQUEST,
    PLACE_WISEPOS_ORDER,
    PLACE_STRIPE_M2_ORDER,
    WISEPOS_DEVICE_CONNECT,

    AUTH_SIGNUP_RESOLVE,
    AUTH_LOGIN_RESOLVE,

    REFUND_TICKET_SELECTION,

    PROMO_CODE,

    MERCADO_PAGO_POINT,

    EDIT_EVENT_PICK_COUNTRY,
    EDIT_EVENT_PICK_CURRENCY,
    EDIT_EVENT_PICK_REGION,

    EDIT_EVENT_CAPACITY,

    INSERT_LINK,

    ACCESS_CONTROL_ZONE_DIALOG_REQ_CODE,

    INSTALL_APP,

    SELL_SELECT_DELIVERY_METHOD,
    SELL_TICKET_COUNT_PICKER,

    LOCATION_PERMISSION,
    LOCATION_AUTOCOMPLETE_PERMISSION,
    LOCATION_AUTOCOMPLETE_ENABLE_GPS,

    CAMERA_PERMISSION,
    CARD_READER_PERMISSION,
    READ_EXTERNAL_STORAGE_PERMISSION,

    PACKAGE_SELECTION,
    PACKAGE_UPGRADE,

    PACKAGE_UPGRADE_COUNTRY_CURRENCY,

    SELL_EDIT_PARAGRAPH,
    SELL_EDIT_ADDRESS,
    SELL_EDIT_COUNTRY,
    SELL_EDIT_REGION,

    SELL_PICK_OPTION,
    SELL_MULTIPLE_PICK_OPTION,

    GOOGLE_SIGN_IN,
    GOOGLE_LOGIN_REQUIRED,
    GOOGLE_ONE_TAP_LOGIN,

    OTHER,

    GUEST_LIST_CREATE,
    GUEST_LIST_UPDATE,
    GUEST_LIST_ADD_GUEST,
    GUEST_ORDER_DETAIL,

    CHECK_STRIPE_M2_PERMISSION,
    ACTIVATE_STRIPE_M2,

    UPDATE_PASSWORD;

    val intCode: Int
        get() {
            // OTHER sits at ordinal 55, so by the formula it would be 155, but reading its code
            // throws instead.
            if (this == OTHER) {
                throw IllegalArgumentException("Can't actually use the 'other' value")
            }
            return ordinal + 100
        }

    companion object {
        @JvmStatic
        fun fromInt(code: Int): RequestCode {
            return try {
                // An int below 100 gives a negative index, and one above 162 runs past the end.
                // Both throw an IndexOutOfBoundsException subtype and fall back to OTHER, as does
                // 155, which is OTHER's own slot.
                values()[code - 100]
            } catch (ex: IndexOutOfBoundsException) {
                OTHER
            }
        }
    }

    /**
     * This goes through intCode, so calling it on OTHER throws rather than returning false.
     */
    fun isSameIntCode(requestCode: Int): Boolean = intCode == requestCode
}
