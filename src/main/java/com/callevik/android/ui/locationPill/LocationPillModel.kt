/*
 * Holds the values a location pill is drawn from: its colours, a drawable icon resource and the
 * text.
 */
package com.callevik.android.ui.locationPill

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class LocationPillModel(
    val backgroundColor: Color,
    @DrawableRes val icon: Int,
    val iconColor: Color,
    val locationText: String,
    val locationTextColor: Color,
    val chevronIconColor: Color
)
