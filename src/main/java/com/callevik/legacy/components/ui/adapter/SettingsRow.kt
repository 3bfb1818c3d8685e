package com.callevik.legacy.components.ui.adapter

/**
 * One row of a settings list. [checked] starts as [toggleIsEnabled]; a click handler may flip it,
 * and the row is redrawn with the new value. [onClick] is called on a tap, or else
 * [itemClickListener].
 */
data class SettingsRow(
    val rowType: SettingsRowType = SettingsRowType.SECTION,
    val title: String,
    var subtitle: String? = null,
    val optionText: String? = null,
    val toggleIsEnabled: Boolean = false,
    val onClick: ((SettingsRow) -> Unit)? = null,
    val itemClickListener: ((SettingsRow) -> Unit)? = null,
) {
    var checked: Boolean = toggleIsEnabled
}
