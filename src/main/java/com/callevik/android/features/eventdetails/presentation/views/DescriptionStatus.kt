/*
 * Two length states for a description: short or long.
 */
package com.callevik.android.features.eventdetails.presentation.views

internal enum class DescriptionStatus {
    SHORT,
    LONG
}
