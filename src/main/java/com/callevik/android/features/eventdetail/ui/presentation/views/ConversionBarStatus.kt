/*
 * Conversion bar state with exactly two values: collapsed or expanded.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

enum class ConversionBarStatus {
    COLLAPSED,
    EXPANDED
}
