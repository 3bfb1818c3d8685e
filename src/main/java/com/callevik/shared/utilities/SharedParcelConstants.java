/*
 * String constants used as keys for values passed between screens. Code that writes and code that
 * reads a value must use the same constant, so changing a literal stops reading any data stored
 * under the old key.
 */
package com.callevik.shared.utilities;

public class SharedParcelConstants {

    public static final String PEEK_MODE = "peek_mode";
    public static final String PARCEL_APIOBJECT = "fragment_parcel";
    public static final String PARCEL_APIOBJECTID = "fragment_objectid";
    public static final String SUBTITLE = "BUNDLE_SUBTITLE";
    public static final String FRAGMENT_CLASS = "fragment_class";
    public static final String CHILD_SCREEN = "CHILD_SCREEN";
    public static final String TOP_SCREEN = "TOP_SCREEN";
    public static final String ROOT_SCREEN = "ROOT_SCREEN";
    public static final String COMMON_RESULT = "common_result";
    public static final String SOURCE = "bundle_source";
    public static final String PARCEL_NAVIGATION_MENU = "navigation_menu";
    public static final String CURRENT_SELECTION = "current";
}
