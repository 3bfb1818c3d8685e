/*
 * Defines a set of twelve named text styles, each pairing a font size in scalable sp units with a
 * one-font family loaded from a bundled font resource.
 */
package com.callevik.android.ui.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.callevik.app.ui.R

/**
 * Every style has a default, so a no-argument instance gives the full scale from 52sp down to
 * 12sp, and copy() or named arguments replace single styles while keeping the rest. Pairs such as
 * bodySmall and bodySmallBold share a size and differ only in their font resource, so weight comes
 * from the font file rather than a fontWeight setting. Each default builds its own FontFamily when
 * the instance is constructed.
 */
data class EBTypography(
    val headingXLarge: TextStyle = TextStyle(
        fontSize = 52.sp,
        fontFamily = FontFamily(Font(R.font.neue_plak__black))
    ),
    val headingLarge: TextStyle = TextStyle(
        fontSize = 32.sp,
        fontFamily = FontFamily(Font(R.font.neue_plak_extended_black))
    ),
    val headingMedium: TextStyle = TextStyle(
        fontSize = 28.sp,
        fontFamily = FontFamily(Font(R.font.neue_plak_extended_black))
    ),
    val headingSmall: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontFamily = FontFamily(Font(R.font.neue_plak__black))
    ),
    val headingXSmall: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.neue_plak__bold))
    ),
    val bodyLarge: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.neue_plak_text__semi_bold))
    ),
    val bodyMediumBold: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.neue_plak_text__semi_bold))
    ),
    val bodyMedium: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.neue_plak_text__regular))
    ),
    val bodySmallBold: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.neue_plak_text__semi_bold))
    ),
    val bodySmall: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.neue_plak_text__regular))
    ),
    val captionBold: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.neue_plak_text__semi_bold))
    ),
    val caption: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.neue_plak_text__regular))
    )
)
