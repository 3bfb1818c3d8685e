/*
 * Two display modes of the conversion bar: collapsed or expanded.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

enum class ConversionBarStatus {
    COLLAPSED,
    EXPANDED
}
