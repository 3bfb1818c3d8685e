/*
 * Holds shared string key constants; a key's value, not its field name, is what gets stored, e.g.
 * LOGIN_ONLY stores BUNDLE_LOGIN_ONLY.
 */
package com.callevik.utilities;

public class SharedParcelConstants {
	public static final transient String TAG = SharedParcelConstants.class.getSimpleName();

	public static final String COMMON_RESULT = "common_result";
	public static final String PARCEL_APIOBJECT = "fragment_parcel";
	public static final String PARCEL_APIOBJECTID = "fragment_objectid";
	public static final String PARCEL_NAVIGATION_MENU = "navigation_menu";
	public static final String PARCEL_REFERRER = "fragment_referrer";

	/**
	 * These three values are uppercase and equal to their field names, unlike the lower-case keys
	 * above them.
	 */
	public static final String ROOT_SCREEN = "ROOT_SCREEN";
	public static final String TOP_SCREEN = "TOP_SCREEN";
	public static final String CHILD_SCREEN = "CHILD_SCREEN";
	public static final String SCREEN = "screen";
	public static final String SOURCE = "bundle_source";
	public static final String PEEK_MODE = "peek_mode";

	public static final String LOGIN_ONLY = "BUNDLE_LOGIN_ONLY";

	public static final String SUBTITLE = "BUNDLE_SUBTITLE";
}
