package com.callevik.android.theme.color

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// The rest of the grey scale, by the rule of ui200..ui900 above: light themes read the grey of the
// same step, dark themes the mirrored one.
val Colors.ui100: Color
    get() = if (isLight) CallevikColors.grey100 else CallevikColors.grey900
val Colors.ui600: Color
    get() = if (isLight) CallevikColors.grey600 else CallevikColors.grey500
val Colors.ui700: Color
    get() = if (isLight) CallevikColors.grey700 else CallevikColors.grey300
val Colors.ui1000: Color
    get() = if (isLight) CallevikColors.grey1000 else CallevikColors.grey100
val Colors.ui1100: Color
    get() = if (isLight) CallevikColors.grey1100 else CallevikColors.white
val Colors.ui700AndWhite: Color
    get() = if (isLight) CallevikColors.grey700 else CallevikColors.white

// Links and controls: the brand blue, lighter on dark backgrounds
val Colors.control: Color
    get() = if (isLight) CallevikColors.uiBlue else CallevikColors.uiBlueInverse

// Text
val Colors.inversePrimaryBrand: Color
    get() = CallevikColors.white
val Colors.disabledText: Color
    get() = ui500
val Colors.lightText: Color
    get() = CallevikColors.white
val Colors.bannerBodyText: Color
    get() = ui800
val Colors.signalsStandardText: Color
    get() = ui800

// Cards and buttons
val Colors.followingButtonBackground: Color
    get() = ui200
val Colors.tellUsEventsYouLikeCardBackgroundColor: Color
    get() = ui100
val Colors.tellUsEventsYouLikeCardTitleColor: Color
    get() = ui900AndWhite
