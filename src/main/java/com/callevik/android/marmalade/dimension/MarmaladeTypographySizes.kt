package com.callevik.android.marmalade.dimension

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The const-name lint is suppressed because sp values are TextUnit instances and cannot be const,
 * yet keep PascalCase names.
 */
@Suppress("ConstPropertyName")
object MarmaladeTypographySizes {

    /**
     * body XS
     */
    val bodyXSmall: TextUnit = 11.sp

    /**
     * body small
     */
    val bodySmall: TextUnit = 13.5.sp

    /**
     * body medium
     */
    val bodyMedium: TextUnit = 15.sp

    /**
     * body large
     */
    val bodyLarge: TextUnit = 18.sp

    /**
     * body XL
     */
    val bodyXLarge: TextUnit = 21.sp

    /**
     * action/button XS
     */
    val actionXSmall: TextUnit = 11.sp

    /**
     * action/button small
     */
    val actionSmall: TextUnit = 13.5.sp

    /**
     * action/button medium
     */
    val actionMedium: TextUnit = 15.sp

    /**
     * action/button large
     */
    val actionLarge: TextUnit = 18.sp

    /**
     * action/button XL
     */
    val actionXLarge: TextUnit = 21.sp

    /**
     * head large
     */
    val headLarge: TextUnit = 18.sp

    /**
     * head medium
     */
    val headMedium: TextUnit = 15.sp

    /**
     * head XLarge
     */
    val headXLarge: TextUnit = 21.sp

    /**
     * display XS
     */
    private val displayXSmall: TextUnit = 11.sp

    /**
     * display small
     */
    private val displaySmall: TextUnit = 13.5.sp

    /**
     * display medium
     */
    private val displayMedium: TextUnit = 15.sp

    /**
     * display large
     */
    private val displayLarge: TextUnit = 18.sp

    /**
     * display XL
     */
    private val displayXLarge: TextUnit = 21.sp

    /**
     * Title XXL
     */
    val titleXXLarge: TextUnit = 51.2.sp

    /**
     * Title XL
     */
    val titleXLarge: TextUnit = 44.8.sp

    /**
     * Title large
     */
    val titleLarge: TextUnit = 38.4.sp

    /**
     * Title medium
     */
    val titleMedium: TextUnit = 32.sp

    /**
     * Title small
     */
    val titleSmall: TextUnit = 24.sp

    /**
     * Badge large
     */
    private val badgeLarge: TextUnit = 15.sp

    /**
     * Badge medium
     */
    val badgeMedium: TextUnit = 12.sp

    /**
     * Badge Small
     */
    private val badgeSmall: TextUnit = 10.sp

    /**
     * Signal XS
     */
    val signalXSmall: TextUnit = 9.sp

    /**
     * Signal S
     */
    val signalSmall: TextUnit = 10.sp

    /**
     * Signal M
     */
    val signalMedium: TextUnit = 11.sp

    /**
     * At 30 sp this line height exceeds every Body, Action and Head size, the largest being 21 sp,
     * so it suits text up to that size.
     */
    val lineHeightLarge: TextUnit = 30.sp
}
