/*
 * Holds the data one settings item is drawn from, with type defaulting to SECTION; subtitle,
 * checked and enabled are mutable, and each callback receives the row itself.
 */
package com.callevik.legacy.components.ui.devsettings.adapter

data class SettingsRow(
    val type: SettingsRowType = SettingsRowType.SECTION,
    val title: String,
    var subtitle: String? = null,
    val optionText: String? = null,
    var checked: Boolean = false,
    var enabled: Boolean = true,

    val onClick: ((SettingsRow) -> Unit)? = null,
    val onLongClick: ((SettingsRow) -> Unit)? = null,
    val onOptionClick: ((SettingsRow) -> Unit)? = null
)
