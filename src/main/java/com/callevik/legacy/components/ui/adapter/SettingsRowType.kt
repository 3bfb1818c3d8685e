package com.callevik.legacy.components.ui.adapter

/**
 * The kinds of settings row; the same set as the developer settings list, whose holders draw them.
 */
typealias SettingsRowType = com.callevik.legacy.components.ui.devsettings.adapter.SettingsRowType
