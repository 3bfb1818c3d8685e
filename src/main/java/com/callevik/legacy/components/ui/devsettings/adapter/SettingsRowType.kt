/*
 * Kinds of settings row; SettingsRow uses SECTION when no type is given.
 */
package com.callevik.legacy.components.ui.devsettings.adapter

enum class SettingsRowType {
    SECTION,
    CHECKBOX,
    TOGGLE,
    LINK,
    TITLE,
    SETTING_GEAR,
    LOADING,
    RADIO,
    LINK_LOADING,
    LINK_RADIO,
    INT_FIELD_RADIO
}
