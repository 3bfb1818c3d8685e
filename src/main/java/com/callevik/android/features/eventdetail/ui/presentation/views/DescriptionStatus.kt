/*
 * Two-value flag that marks a description as short or long.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

enum class DescriptionStatus {
    SHORT,
    LONG
}
