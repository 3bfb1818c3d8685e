/*
 * Two display states for the conversion bar: collapsed or expanded.
 */
package com.callevik.android.features.eventdetails.presentation.views

enum class ConversionBarStatus {
    COLLAPSED,
    EXPANDED
}
