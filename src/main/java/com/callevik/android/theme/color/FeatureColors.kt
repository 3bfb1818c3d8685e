/*
 * Extension properties on Material Colors that give features role names, such as signals, tickets,
 * session cards and discounts, and resolve each one to a theme colour, a private palette value or
 * a CallevikColors constant, choosing by Colors.isLight where the themes differ. Many roles only
 * alias another role, so changing a base role such as success, control or errorText changes every
 * role built on it. The two functions at the end convert between Android ARGB ints and hex colour
 * strings.
 */
package com.callevik.android.theme.color

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import java.util.Locale
import com.callevik.android.language.core.color.Color as HexColor

// Colours the features read by role. Light themes first, dark themes second.

private val green = Color(0xFF0D8547)
/**
 * These values stay private, so features reach them only through the role properties below, where
 * isLight picks a light or a dark value from them.
 */
private val greenLight = Color(0xFF21D876)
private val greenBackground = Color(0xFFE9F3EC)
private val greenBackgroundDark = Color(0xFF173A28)
private val amber = Color(0xFFB88A00)
private val amberLight = Color(0xFFFFC53D)
private val yellowBackground = Color(0xFFFFFFDA)
private val yellowBackgroundDark = Color(0xFF3A3520)
private val redText = Color(0xFFEC546A)
private val redBackground = Color(0xFFF9E6E8)
private val redBackgroundDark = Color(0xFF3D1A20)
private val orangeBackground = Color(0xFFFFF1EC)
private val orangeBackgroundDark = Color(0xFF3D2418)
private val blueAlpha = Color(0x0A3659E3)
private val blueAlphaDark = Color(0x1F6898F7)
private val blueMellow = Color(0xFFEBEFFC)
private val blueMellowDark = Color(0xFF1F2540)
private val grey40 = Color(0x6639364F)
private val grey850 = Color(0xFF2A2737)

// Neutrals, brand and text
val Colors.neutral200: Color
    get() = ui200
/**
 * The neutralN roles are plain aliases of the theme's uiN colours.
 */
val Colors.neutral500: Color
    get() = ui500
val Colors.neutral700: Color
    get() = ui700
val Colors.neutral900: Color
    get() = ui900
/**
 * border and the unselected card borders further down all resolve to ui300.
 */
val Colors.border: Color
    get() = ui300
/**
 * The dark theme uses the private grey850, not a CallevikColors grey.
 */
val Colors.grey200AndGrey850: Color
    get() = if (isLight) CallevikColors.grey200 else grey850
/**
 * Light gives CallevikColors.grey100, dark gives CallevikColors.grey800.
 */
val Colors.ui100AndUi200: Color
    get() = if (isLight) CallevikColors.grey100 else CallevikColors.grey800
val Colors.ui800AndWhite: Color
    get() = if (isLight) CallevikColors.grey800 else CallevikColors.white
/**
 * The same colour in both themes; there is no isLight check.
 */
val Colors.backgroundGrey40: Color
    get() = grey40
/**
 * Both brand roles are fixed constants that do not change with the theme.
 */
val Colors.secondaryBrand: Color
    get() = CallevikColors.uiPurple
val Colors.inverseSecondaryBrand: Color
    get() = CallevikColors.white
/**
 * The same control colour that EBButtonLink draws its label in.
 */
val Colors.linkText: Color
    get() = control
/**
 * Light uses CallevikColors.uiRed, dark the private redText; the critical signal text and its
 * secondary tone derive from this role.
 */
val Colors.errorText: Color
    get() = if (isLight) CallevikColors.uiRed else redText
val Colors.formDecoratorText: Color
    get() = ui600
/**
 * Follows primaryBrand, so it changes whenever the brand colour does.
 */
val Colors.favorite: Color
    get() = primaryBrand

// States
val Colors.success: Color
    get() = if (isLight) green else greenLight
val Colors.successLight: Color
    get() = if (isLight) greenBackground else greenBackgroundDark
/**
 * Progress indicators share the success colour in both themes.
 */
val Colors.progress: Color
    get() = success
/**
 * ticketDetailPendingIconBackground takes this colour.
 */
val Colors.warning: Color
    get() = if (isLight) amber else amberLight
val Colors.surfaceWarning: Color
    get() = if (isLight) yellowBackground else yellowBackgroundDark
val Colors.backgroundBlueAlpha: Color
    get() = if (isLight) blueAlpha else blueAlphaDark
val Colors.backgroundBlueMellow: Color
    get() = if (isLight) blueMellow else blueMellowDark

// Discounts
val Colors.discountBackground: Color
    get() = successLight
/**
 * Together with discountBackground (successLight), this gives discounts the same pair of tones as
 * signalsSuccess.
 */
val Colors.discountStandardText: Color
    get() = success

// Event signals: a tinted background, its text and a secondary tone per level
val Colors.signalsCritical: Color
    get() = if (isLight) redBackground else redBackgroundDark
val Colors.signalsCriticalText: Color
    get() = errorText
/**
 * copy keeps the RGB and sets alpha to 0.6, whatever the source alpha was; in the dark theme, for
 * example, redText becomes the same red at 60 % opacity.
 */
val Colors.signalsCriticalSecondary: Color
    get() = errorText.copy(alpha = 0.6f)
val Colors.signalsImportant: Color
    get() = if (isLight) orangeBackground else orangeBackgroundDark
/**
 * Important signals use the brand colour as their text.
 */
val Colors.signalsImportantText: Color
    get() = primaryBrand
val Colors.signalsImportantSecondary: Color
    get() = primaryBrand.copy(alpha = 0.6f)
/**
 * Standard signals have no text role of their own, only this background and a secondary tone.
 */
val Colors.signalsStandard: Color
    get() = ui200
val Colors.signalsStandardSecondary: Color
    get() = ui600
val Colors.signalsSuccess: Color
    get() = successLight
val Colors.signalsSuccessText: Color
    get() = success
/**
 * Same 0.6 alpha rule as the other secondary tones, applied to success.
 */
val Colors.signalsSuccessSecondary: Color
    get() = success.copy(alpha = 0.6f)

// "More like this" cards
val Colors.moreLikeThisCardTitle: Color
    get() = titleText
val Colors.moreLikeThisPrimaryText: Color
    get() = ui900
/**
 * The same tone as the other secondary text roles, ui600.
 */
val Colors.moreLikeThisSecondaryText: Color
    get() = ui600

// Repeating event (session) cards: selected days take the control colour, sold-out ones fade
val Colors.repeatingEventCardBackground: Color
    get() = background
val Colors.repeatingEventCardDivider: Color
    get() = ui300
val Colors.repeatingEventCardPrimaryTextEnabled: Color
    get() = ui900
/**
 * A sold-out session's text fades to ui500, against ui900 when enabled.
 */
val Colors.repeatingEventCardPrimaryTextSoldOut: Color
    get() = ui500
val Colors.repeatingEventCardSecondaryText: Color
    get() = ui600
val Colors.repeatingEventCardSelectedBorder: Color
    get() = control
/**
 * The selected day's control background pairs with white text in both themes.
 */
val Colors.repeatingEventCardSelectedDayBackground: Color
    get() = control
val Colors.repeatingEventCardSelectedDayText: Color
    get() = CallevikColors.white
/**
 * Sold-out cards take ui100 behind the faded text.
 */
val Colors.repeatingEventCardSoldOutBackground: Color
    get() = ui100
val Colors.repeatingEventCardSoldOutDayText: Color
    get() = ui500
val Colors.repeatingEventCardUnselectedBorder: Color
    get() = ui300
val Colors.repeatingEventCardUnselectedDayBackground: Color
    get() = ui200
val Colors.repeatingEventCardUnselectedDayText: Color
    get() = ui900

// Tickets
val Colors.ticketDetailCompletedBackground: Color
    get() = successLight
/**
 * Completed tickets use successLight behind a success-coloured icon.
 */
val Colors.ticketDetailCompletedIconBackground: Color
    get() = success
val Colors.ticketDetailPendingIconBackground: Color
    get() = warning
val Colors.ticketDetailCta: Color
    get() = control
val Colors.ticketItemCardBackground: Color
    get() = background
val Colors.ticketItemCardBorderSelected: Color
    get() = control
val Colors.ticketItemCardBorderUnselected: Color
    get() = ui300
/**
 * Follows ui900AndWhite, so the number stays readable on ui200 in both themes.
 */
val Colors.ticketItemNumber: Color
    get() = ui900AndWhite
val Colors.ticketItemNumberBackground: Color
    get() = ui200
/**
 * The ticket selection button uses the brand colour, not control.
 */
val Colors.ticketSelectionButton: Color
    get() = primaryBrand
val Colors.ticketSelectionCardBorder: Color
    get() = ui300

/**
 * An Android colour int (ARGB) as a hex colour, "#AARRGGBB".
 */
fun Int.toColorHex(): HexColor.Hex = HexColor.Hex(String.format(Locale.US, "#%08X", this))

/**
 * A hex colour as an Android colour int; no colour is transparent.
 */
fun HexColor.Hex?.toColorInt(): Int =
    this?.let { android.graphics.Color.parseColor(it.toString()) } ?: android.graphics.Color.TRANSPARENT
