/*
 * Toolbar variants; Header pairs a title string with one header size.
 */
package com.callevik.android.ui.toolbar

sealed class CollapsableToolbarType {
    class Header(
        val headerTitle: String,
        val headerSize: CollapsableToolbarHeaderSize
    ) : CollapsableToolbarType()
}
