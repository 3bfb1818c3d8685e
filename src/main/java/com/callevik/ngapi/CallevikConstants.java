/*
 * Shared values for building NGAPI requests: a date format, query-string key prefixes, HTTP status
 * codes, header names and resource paths.
 */
package com.callevik.ngapi;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CallevikConstants {

    /**
     * Fixed to Locale.US so the digits and text it produces do not change with the device locale.
     */
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Each prefix already ends in '=', so callers append the value directly, e.g.
     * API_KEY_PARAM_KEY followed by K gives api_key=K.
     */
    public static final String API_KEY_PARAM_KEY = "api_key=";
    public static final String API_VERSION_PARAM_KEY = "v=";

    /**
     * default HTTP status codes from server
     */
    public static final int HTTP_RESP_OK = 200;
    public static final int HTTP_RESP_CREATED = 201;
    public static final int HTTP_RESP_NO_CONTENT = 204;
    public static final int HTTP_BAD_REQUEST = 400;
    public static final int HTTP_API_UNAUTHORIZED_ERROR = 401;
    public static final int HTTP_RESOURCE_NOT_FOUND = 404;

    public static final String HTTP_HEADER_USER_AGENT = "User-Agent";
    public static final String HTTP_HEADER_AUTH_TOKEN = "X-Eb-Auth-Token";

    public static final String LOGIN_RESOURCE_PATH = "/ngapi/login";
    /**
     * Ends in '/' so an encoded email can be appended straight after it.
     */
    public static final String EMAIL_RESOURCE_PATH = "/ngapi/user/";
    public static final String VERIFY_EMAIL_RESOURCE_PATH = "/ngapi/my/email/verify";

    public static final String CONTACT_ORGANIZER_BASE_PATH = "/ngapi/organizers";
    public static final String CONTACT_ORGANIZER_CONTACT_SEG = "contact";

}
