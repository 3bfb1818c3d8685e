/*
 * Builds the light and dark Material color sets from the brand palette and adds extension colors
 * on Colors that switch on isLight, so one name yields the shade for the active mode. Several
 * extensions alias others, such as titleText to ui900, so changing one base getter also changes
 * its aliases.
 */
package com.callevik.android.theme.color

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

val LightColors = lightColors(
    primary = CallevikColors.uiOrangeAA,
    primaryVariant = CallevikColors.uiOrangeAAActive,
    secondary = CallevikColors.uiBlue,
    secondaryVariant = CallevikColors.uiBlue,
    background = CallevikColors.white,
    surface = CallevikColors.grey100,
    error = CallevikColors.uiRed,
    onError = CallevikColors.white,
    onSecondary = CallevikColors.white,
    onBackground = CallevikColors.grey300,
    onSurface = CallevikColors.grey900,
    onPrimary = CallevikColors.white
)

/**
 * DarkColors starts from the lightColors() defaults rather than from LightColors, so primary,
 * error and the other unset slots keep Material's defaults, and isLight = false is what sends
 * every extension below to its dark branch.
 */
val DarkColors = lightColors().copy(
    secondary = CallevikColors.uiBlueInverse,
    secondaryVariant = CallevikColors.uiBlueInverse,
    background = CallevikColors.grey950,
    surface = CallevikColors.grey950,
    onBackground = CallevikColors.grey100,
    onSurface = CallevikColors.grey100,
    isLight = false
)

// Misc
val Colors.transparent: Color
    get() = CallevikColors.transparent
/**
 * The uiN getters mirror the grey scale, so ui800 is grey800 in light mode and grey200 in dark
 * mode.
 */
val Colors.ui200: Color
    get() = if (isLight) {
        CallevikColors.grey200
    } else {
        CallevikColors.grey800
    }
val Colors.ui300: Color
    get() = if (isLight) {
        CallevikColors.grey300
    } else {
        CallevikColors.grey700
    }
val Colors.ui500: Color
    get() = if (isLight) {
        CallevikColors.grey500
    } else {
        CallevikColors.grey600
    }
val Colors.ui800: Color
    get() = if (isLight) {
        CallevikColors.grey800
    } else {
        CallevikColors.grey200
    }
val Colors.ui900: Color
    get() = if (isLight) {
        CallevikColors.grey900
    } else {
        CallevikColors.grey100
    }

val Colors.ui600AndWhite: Color
    get() = if (isLight) {
        CallevikColors.grey600
    } else {
        CallevikColors.white
    }

val Colors.ui900AndWhite: Color
    get() = if (isLight) {
        CallevikColors.grey900
    } else {
        CallevikColors.white
    }
/**
 * Same orange in both modes, unlike primary, which is set from the palette only in LightColors.
 */
val Colors.primaryBrand: Color
    get() = CallevikColors.uiOrangeAA
val Colors.secondaryBrandAndInverse: Color
    get() = if (isLight) {
        CallevikColors.uiPurple
    } else {
        CallevikColors.white
    }

// Pager
val Colors.disabled: Color
    get() = ui500
/**
 * Mode-independent.
 */
val Colors.pagerIndicatorActive: Color
    get() = CallevikColors.white
val Colors.pagerIndicatorInactive: Color
    get() = CallevikColors.white30
val Colors.overlay: Color
    get() = CallevikColors.black70

val Colors.titleText: Color
    get() = ui900

val Colors.bodyText: Color
    get() = ui800

// Pill
val Colors.locationPillBackgroundColor: Color
    get() = if (isLight) {
        CallevikColors.uiOrangeAA
    } else {
        CallevikColors.uiDarkOrangeBackground
    }
