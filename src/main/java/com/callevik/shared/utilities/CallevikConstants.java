/*
 * Holds app-wide string constants and an enum that turns activity and permission request codes
 * into ints and back. RequestCode derives each int from a constant's position plus a fixed offset,
 * and fromInt reverses that arithmetic, sending any number outside the enum to OTHER, which itself
 * refuses to produce a code. The nested classes group the strings used with shared preferences for
 * app settings and stored credentials.
 */
package com.callevik.shared.utilities;

import android.support.annotation.NonNull;

public class CallevikConstants {
    /**
     * The name of the HTTP header to use for authentication
     */
    public static final String HTTP_HEADER_AUTH_TOKEN = "X-Eb-Auth-Token";

    public static final String GA_DISCOVERY_LOCATION_DEFAULT_VALUE = "(not set)";

    /**
     * The request codes to use when starting activities or requesting permissions
     */
    public enum RequestCode implements RequestCodeInterface {
        /**
         * Each code comes from declaration order, so inserting, removing or reordering constants
         * shifts the code of every constant after that point, and codes already handed out would
         * then map to different values.
         */
        RESOLVE_GOOGLE_ERROR, MOFLO_ADD_CARD, MOFLO_CARD, MOFLO_TICKET_DIALOG, MOFLO_DISCOUNT, GOOGLE_WALLET_MASKED, GOOGLE_WALLET_FULL, GOOGLE_WALLET_PREAUTH, COUNTRY, SEARCH_FILTER, DATE_CREATE, TIMEZONE, SEARCH_TEXT, TICKETS_CREATE, VENUE_CREATE, CURRENCY, COUNTRY_BILLING, COUNTRY_SHIPPING, TAXONOMY, DISCOVERY_LOCATION, DISCOVERY_FORMATS, EVENT_GENERAL_EDIT, EDIT_CATEGORY, EDIT_DATE, EDIT_FORMAT, EDIT_LATLNG, EDIT_ORGANIZER, EDIT_TICKET, EDIT_TICKETS, EDIT_TIMEZONE, EVENT_EDIT_OVERLAY, EDIT_START_AFTER, RESULT_LOAD_IMAGE, IMAGE_UPLOAD, SETTINGS, CUSTOM_QUESTION_SUBSCREEN, FORM_INSTRUCTIONS_SUBSCREEN, PURCHASE_FRAGMENT, REGISTRATION_INFORMATION_FRAGMENT, ORDER_BREAKDOWN_FRAGMENT, PURCHASE_COUNTRY, PURCHASE_REGION, REGION_BILLING, REGION_SHIPPING, LOCATION_SERVICES, AUTH_SIGNUP_RESOLVE, AUTH_LOGIN_RESOLVE, SERIES_SELECT, MY_EVENTS_CHECK_IN_RESTRICTIONS, CROP_IMAGE, ADDRESS, DISCOVERY_MAP_LOCATION, DISCOVERY_MAP_SEARCH_FILTER, REFUND_REASON, PROMO_CODE, PAYMENT_METHOD, INVITATION_CONTACTS, NFC_ASSIGN_SECONDARY, GROUP_EDIT_ADD_EVENT, EDIT_EVENT_PICK_COUNTRY, EDIT_EVENT_PICK_CURRENCY, EDIT_EVENT_PICK_REGION, EDIT_EVENT_CAPACITY, INSERT_LINK, GALLERY_PICKER, STRUCTURED_CONTENT_ADD_MODULE, LOCATION_PERMISSION, CAMERA_PERMISSION, CARD_READER_PERMISSION, CONTACTS_PERMISSION, READ_EXTERNAL_STORAGE_PERMISSION, OTHER;

        /**
         * Added to the ordinal: RESOLVE_GOOGLE_ERROR (ordinal 0) becomes 100 and MOFLO_ADD_CARD
         * (ordinal 1) becomes 101.
         */
        private static final int OFFSET = 100;

        @Override
        public int getIntCode() {
            // OTHER exists only as the fallback for fromInt; asking it for a code throws, and so
            // does calling isSameIntCode on OTHER.
            if (this == OTHER) {
                throw new IllegalArgumentException("Can't actually use the 'other' value");
            }
            //offset the values so that they don't conflict with the activity request code values (ie: 1 > 100)
            return ordinal() + OFFSET;
        }

        @Override
        public boolean isSameIntCode(int requestCode) {
            // Compares against the offset code, so a raw ordinal such as 1 never matches
            // MOFLO_ADD_CARD; only 101 does.
            return getIntCode() == requestCode;
        }

        /**
         * Converts an int code back into a RequestCode enum value
         */
        @NonNull
        public static RequestCode fromInt(int code) {
            RequestCode value;

            try {
                // Reverses getIntCode: 101 gives index 1, MOFLO_ADD_CARD. A code below 100, such
                // as 99, gives index -1, and a code past the last constant overruns the array;
                // both throw ArrayIndexOutOfBoundsException, which the catch turns into OTHER, so
                // the result is never null.
                value = values()[code - OFFSET];
            } catch (IndexOutOfBoundsException exception) {
                // codes outside the known range map to OTHER
                value = RequestCode.OTHER;
            }

            return value;
        }
    }

    /**
     * The Shared Preference for the app settings
     */
    public static class AppSettingsSharedPref {
        public static final String APP_SETTINGS = "app_settings";
        public static final String GA_DISCOVERY_LOCATION = "ga_discovery_location";

        public static final String LAST_CATEGORY_LIST_FETCH_HOST = "last_category_list_fetch_host";
        public static final String LAST_CATEGORY_LIST_FETCH_LOCALE = "last_category_list_fetch_locale";

        public static final String JANUS_IDENTIFIER = "janus_identifier";
        public static final String JANUS_ENROLLMENTS = "janus_enrollments";
    }

    /**
     * The Shared Preference for the user's credentials
     */
    public static class CredentialSharedPref {
        public static final String CREDENTIALS = "credentials";
        public static final String CRED_TOKEN = "auth_token";
        public static final String FACEBOOK_USER_ID = "facebook_user_id";
        public static final String FACEBOOK_NAME = "facebook_name";
        public static final String FACEBOOK_EMAIL = "facebook_email";
    }
}
