/*
 * Immutable display data for a nightlife promotion banner. Only callToActionUrl must be supplied;
 * text, colors and image all have defaults.
 */
package com.callevik.android.ui.banner

import com.callevik.android.language.core.color.Color

/**
 * buttonText is private and can't be read outside the class, but it still counts toward equality.
 */
data class NightlifeBannerState(
    val title: String = "Electrify your nights with parties, music, comedy, and more",
    private val buttonText: String = "TEST BUTTON TEXT",
    val callToActionUrl: String,
    val backgroundColor: Color.Hex? = Color.Hex("#1E0A3C"),
    val titleColor: Color.Hex? = Color.Hex("#FEFFFE"),
    val buttonBackgroundColor: Color.Hex? = Color.Hex("#EF5537"),
    val buttonTextColor: Color.Hex? = Color.Hex("#FEFFFE"),
    val imageUrl: String = "https://i.pinimg.com/736x/65/27/c9/6527c9e2c4f39e4a83bc50bb9de30330.jpg",
)
