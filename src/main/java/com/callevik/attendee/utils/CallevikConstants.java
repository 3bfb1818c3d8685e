/*
 * Gathers the app's shared constants in nested holder classes: preference keys, intent extra
 * names, URI scheme parts, Directions API request and response field names, URL-sharing codes and
 * notification timings. Two values are computed rather than fixed. The API key is read once from
 * string resources and then cached in a static field. The event page base URL is built from the
 * configured host on each call. The RequestCode enum turns its constants into integer request
 * codes and maps returned codes back, with OTHER as the catch-all.
 */
package com.callevik.attendee.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.callevik.ngapi.R;
import com.callevik.ngapi.SharedConfig;
import com.callevik.utilities.RequestCodeInterface;

import java.util.Arrays;
import java.util.List;

public class CallevikConstants {

    /**
     * Filled lazily by getApiKey and stays null until a call arrives with a non-null context; once
     * set it is never re-read from resources.
     */
    private static String API_KEY_PARAM_VALUE = null;

    /**
     * Begins with a space and ends with a slash, so it stays separated from whatever it is
     * appended to and a value can follow it directly.
     */
    public static class UserAgent {
        public static final String APPENDIX = " Android Callevik/Attendee/";
    }

    /**
     * Pairs an action string with one extra key; anything matching on the action has to use
     * exactly this text.
     */
    public static class IntentFilter {
        public static final String action = "com.callevik.resetpassword.started";
        public static final String time = "time";
    }

    public static class EventDetailIntentExtra {
        /**
         * Rebuilds the URL from SharedConfig on every call, so a host change takes effect
         * immediately; the result ends in a slash, so further path text can be appended without a
         * separator.
         */
        public static String getEventPageBaseURL(Context context) {
            return SharedConfig.getHost(context) + "/event/";
        }
    }

    /**
     * These are used as keys, so the string values, not the constant names, identify stored data:
     * renaming a constant is harmless, but editing a value detaches whatever was stored under the
     * old text.
     */
    public static class SearchSettingsSharedPref {
        public final static String SEARCH_SETTINGS = "search_settings";
        /**
         * The constant name says categories but the key text says formats; the key text is what
         * stored data depends on.
         */
        public final static String DISCOVERY_CATEGORIES = "discovery_formats";
        public final static String DISCOVERY_CATEGORIES_SEEN = "discovery_formats_seen";
        public final static String LOCATION = "discovery_location";
    }

    public static class AppSettingsSharedPref {
        public static final String APP_SETTINGS = "app_settings";
        public final static String LAST_CATEGORY_LIST_FETCH_HOST = "last_category_list_fetch_host";
        public final static String LAST_CATEGORY_LIST_FETCH_LOCALE = "last_category_list_fetch_locale";
        public final static String SEEN_ONBOARDING = "seen_onboarding";
        public final static String GA_DISCOVERY_LOCATION = "ga_discovery_location";
        /**
         * Only the hash is kept under app settings; the key itself, ENCRYPTION_KEY, sits with the
         * credentials keys.
         */
        public final static String ENCRYPTION_KEY_HASH = "encryption_key_hash";
        public static final String JANUS_IDENTIFIER = "janus_identifier";
        public static final String JANUS_ENROLLMENTS = "janus_enrollments";
    }

    public static class AnimationTimings {
        public static final long ANIMATE_SEARCH_RESULTS_MAP = 300;
    }

    public static class CredentialSharedPref {
        public final static String CREDENTIALS = "credentials";
        public final static String CRED_AUTH = "is_authenticated";
        public final static String CRED_TOKEN = "auth_token";
        public final static String CRED_FIRST_NAME = "first_name";
        public final static String CRED_LAST_NAME = "last_name";
        public final static String CRED_EMAIL = "auth_email";
        public final static String CRED_IMAGE = "auth_image";
        public final static String CRED_IMAGE_ID = "auth_image_id";
        public static final String CRED_IS_ORGANIZER = "is_organizer";
        public static final String CRED_IS_SUBUSER = "is_subuser";
        public static final String CRED_GA_PARTNER_ID = "ga_partner_id";
        public static final String FACEBOOK_USER_ID = "facebook_user_id";
        public static final String FACEBOOK_NAME = "facebook_name";
        public static final String FACEBOOK_EMAIL = "facebook_email";
        public final static String EVB_USER_PUSH_ID = "push_id";
        public final static String ENCRYPTION_KEY = "encryption_key";
        /**
         * Unlike its neighbours, this is a prefix rather than a whole key, and it ends in an
         * underscore so any appended text stays separated.
         */
        public final static String PERMISSIONS_PREFIX = "permission_";
        public static final String CRED_PUBLIC_ID = "public_id";
        public static final String SHIPPING_ADDRESS_STATE = "shipping_address_state";
        public static final String SHIPPING_ADDRESS_COUNTRY  = "shipping_address_country";
        public static final String SHIPPING_ADDRESS_CITY = "shipping_address_city";
        public static final String SHIPPING_ADDRESS_LINE1 = "shipping_address_line1";
        public static final String SHIPPING_ADDRESS_LINE2 = "shipping_address_line2";
        public static final String SHIPPING_ADDRESS_ZIP = "shipping_address_zip";
        public static final String BILLING_ADDRESS_STATE = "billing_address_state";
        public static final String BILLING_ADDRESS_COUNTRY  = "billing_address_country";
        public static final String BILLING_ADDRESS_CITY = "billing_address_city";
        public static final String BILLING_ADDRESS_LINE1 = "billing_address_line1";
        public static final String BILLING_ADDRESS_LINE2 = "billing_address_line2";
        public static final String BILLING_ADDRESS_ZIP = "billing_address_zip";
        public static final String TRACKING_TOKEN = "tracking_token";
        public static final String CRED_PUSH_IDENTIFIER = "push_identifier";
        public static final String CRED_IS_DIRTY = "is_dirty";
        public static final String LAST_NOTIFICATION_SETUP_DATE = "last_setup_notification_date";
        public static final String TICKET_COUNT = "ticket_count";
    }

    public final static String API_VERSION = "1.1";

    /**
     * Returns the cached key, loading it from R.string.api_key on the first call that has a
     * context; a null context before any load returns null, while a null context after a load
     * still returns the cached key.
     */
    public static String getApiKey(Context context) {
        if (context != null && API_KEY_PARAM_VALUE == null) {
            API_KEY_PARAM_VALUE = context.getResources().getString(R.string.api_key);
        }

        return API_KEY_PARAM_VALUE;
    }

    /**
     * The reported default for the discovery location; comparisons must match the exact text,
     * parentheses included.
     */
    public static final String GA_DISCOVERY_LOCATION_DEFAULT_VALUE = "(not set)";

    /**
     * Each constant's request code is its ordinal plus 100, e.g. RESOLVE_GOOGLE_ERROR is 100 and
     * MOFLO_CARD is 102, so inserting or reordering constants shifts the code of every later one.
     * OTHER has no usable code and stands for any value fromInt cannot place.
     */
    public enum RequestCode implements RequestCodeInterface {

              RESOLVE_GOOGLE_ERROR,
              MOFLO_ADD_CARD,
              MOFLO_CARD,
              MOFLO_TICKET_DIALOG,
              MOFLO_DISCOUNT,
              GOOGLE_WALLET_MASKED,
              GOOGLE_WALLET_FULL,
              GOOGLE_WALLET_PREAUTH,
              COUNTRY,
              SEARCH_FILTER,
              DATE_CREATE,
              TIMEZONE,
              SEARCH_TEXT,
              TICKETS_CREATE,
              VENUE_CREATE,
              CURRENCY,
              COUNTRY_BILLING,
              COUNTRY_SHIPPING,
              TAXONOMY,
              DISCOVERY_LOCATION,
              DISCOVERY_FORMATS,
              EVENT_GENERAL_EDIT,
              EDIT_CATEGORY,
              EDIT_DATE,
              EDIT_FORMAT,
              EDIT_LATLNG,
              EDIT_ORGANIZER,
              EDIT_TICKET,
              EDIT_TICKETS,
              EDIT_TIMEZONE,
              RESULT_LOAD_IMAGE,
              IMAGE_UPLOAD,
              SETTINGS,
              CUSTOM_QUESTION_SUBSCREEN,
              FORM_INSTRUCTIONS_SUBSCREEN,
              PURCHASE_FRAGMENT,
              REGISTRATION_INFORMATION_FRAGMENT,
              ORDER_BREAKDOWN_FRAGMENT,
              PURCHASE_COUNTRY,
              PURCHASE_REGION,
              REGION_BILLING,
              REGION_SHIPPING,
              LOCATION_SERVICES,
              AUTH_SIGNUP_RESOLVE,
              AUTH_LOGIN_RESOLVE,
              SERIES_SELECT,
              MY_EVENTS_CHECK_IN_RESTRICTIONS,
              CROP_IMAGE,
              ADDRESS,
              DISCOVERY_MAP_LOCATION,
              DISCOVERY_MAP_SEARCH_FILTER,
              REFUND_REASON,
              PROMO_CODE,
              DISCOUNT_NAME_CODE,
              DISCOUNT_TYPE_CODE,
              DISCOUNT_TICKET_TYPES_CODE,
              PAYMENT_METHOD,
              INVITATION_CONTACTS,
              NFC_ASSIGN_SECONDARY,
              GROUP_EDIT_ADD_EVENT,
              EDIT_EVENT_PICK_COUNTRY,
              EDIT_EVENT_PICK_REGION,
              LOCATION_PERMISSION,
              CAMERA_PERMISSION,
              CARD_READER_PERMISSION,
              CONTACTS_PERMISSION,
              OTHER;

        // Request codes are the enum ordinal shifted by this amount
        private static final int OFFSET = 100;

        @Override
        public int getIntCode() {
            // OTHER only represents unknown codes, so asking for its own code throws instead of
            // returning its ordinal plus 100.
            if (this == OTHER) {
                throw new IllegalArgumentException("Can't actually use the 'other' value");
            }
            return ordinal() + OFFSET;
        }

        @Override
        public boolean isSameIntCode(int requestCode) {
            // Goes through getIntCode, so calling this on OTHER throws rather than returning
            // false.
            return getIntCode() == requestCode;
        }

        @NonNull
        public static RequestCode fromInt(int requestCode) {
            RequestCode code;
            try {
                code = values()[requestCode - OFFSET];
            } catch (IndexOutOfBoundsException e) {
                code = OTHER;
            }
            return code;
        }
    }

    /**
     * The type extra key, followed by the values it is compared against: activate, reset or
     * claim_gift.
     */
    public static class SentEmailIntentExtra {
        public final static String type = "reset_or_activate";
        public final static String activate = "activate";
        public final static String reset = "reset";
        public final static String claim_gift = "claim_gift";
    }

    /**
     * The scheme name, followed by the query parameter keys read from links that use it.
     */
    public static class CustomUriScheme {
        public final static String customUriSchemeName = "com-callevik-attendee";
        public final static String resetTokenParameterKey = "reset_token";
        public final static String emailParameterKey = "email";
    }


    public final static String TICKET_STATUS_USED = "used";

    /* Directions */
    public static final boolean DIRECTIONS_SENSOR_STATE = false;
    public static final String DIRECTIONS_DRIVING_MODE = "driving";
    public static final String DIRECTIONS_WALKING_MODE = "walking";
    /**
     * The value passed with the units parameter.
     */
    public static final String DIRECTIONS_UNIT_SYSTEM = "metric";

    /**
     * The Directions web service endpoint that returns JSON; the parameter names below go in its
     * query string, and the response names below are field names in its JSON reply.
     */
    public static final String DIRECTIONS_ROOT_URL = "https://maps.googleapis.com/maps/api/directions/json";

    public static final String DIRECTIONS_PARAMETER_ORIGIN      = "origin";
    public static final String DIRECTIONS_PARAMETER_DESTINATION = "destination";
    public static final String DIRECTIONS_PARAMETER_SENSOR      = "sensor";
    public static final String DIRECTIONS_PARAMETER_MODE        = "mode";
    public static final String DIRECTIONS_PARAMETER_UNITS       = "units";

    public static final String DIRECTIONS_RESPONSE_STATUS       = "status";
    public static final String DIRECTIONS_RESPONSE_ROUTES       = "routes";
    public static final String DIRECTIONS_RESPONSE_LEGS         = "legs";
    public static final String DIRECTIONS_RESPONSE_DURATION     = "duration";
    public static final String DIRECTIONS_RESPONSE_VALUE        = "value";

    public static class SchemeCommand {

        public static final String OPEN = "open";
        public static final String VERIFIED = "verified";
        public static final String EVENT_ALERT_SETUP = "attendee.order.upcoming.notification";
    }

    /**
     * A fixed-size list from Arrays.asList: add or remove throws UnsupportedOperationException,
     * while set still works and changes the list for every reader.
     */
    public static final List<String> MOFLO_CAPABILITIES = Arrays.asList(
            "free_event",
            "paid_event",
            "payment_option:callevik",
            "payment_option:callevik_cards",
            "reserved_seating",
            "survey_type:direct",
            "survey_type:ticket_buyer",
            "survey_type:attendee",
            "series_child"
    );

    /**
     * Every code here is four lowercase letters and is compared as opaque text, so the exact
     * spelling matters.
     */
    public static class UrlSharing {
        public static final String APP_NAME_EAND = "eand";

        public static final String PRE_MODE = "prex";
        public static final String DISC_MODE = "disc";
        public static final String POST_MODE = "post";

        public static final String SOURCE_MY_EVENTS = "myev";
        public static final String SOURCE_MY_EVENTS_ORGANIZER = "neon";

        public static final String ACTION_SAVED_EVENT_CARD = "save";
        public static final String ACTION_SHARE = "shre";
        public static final String ACTION_SEARCH = "sear";
        public static final String ACTION_EVENT_BY_ORGANIZER_CARD = "orgp";
        public static final String ACTION_EXTERNAL_URL = "urlx";
        public static final String ACTION_CATEGORY = "ctgy";
    }

    public static class EventNotification {

        /**
         * 60 * 60 * 1000 is 3,600,000, one hour in milliseconds; the product is computed in int
         * and then widened to long, which fits easily at this size.
         */
        public final static long TIME_IN_ADVANCE = 60 * 60 * 1000;
        /**
         * 2 * 60 * 60 * 1000 is 7,200,000, two hours in milliseconds.
         */
        public final static long SUBDUE_NOTIFICATION_GAP = 2 * 60 * 60 * 1000;

    }
}
