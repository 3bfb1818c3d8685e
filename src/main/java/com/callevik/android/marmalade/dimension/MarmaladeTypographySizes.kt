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
    val BodyXSmall: TextUnit = 11.sp

    /**
     * body small
     */
    val BodySmall: TextUnit = 13.5.sp

    /**
     * body medium
     */
    val BodyMedium: TextUnit = 15.sp

    /**
     * body large
     */
    val BodyLarge: TextUnit = 18.sp

    /**
     * body XL
     */
    private val BodyXLarge: TextUnit = 21.sp

    /**
     * action/button XS
     */
    val ActionXSmall: TextUnit = 11.sp

    /**
     * action/button small
     */
    val ActionSmall: TextUnit = 13.5.sp

    /**
     * action/button medium
     */
    val ActionMedium: TextUnit = 15.sp

    /**
     * action/button large
     */
    val ActionLarge: TextUnit = 18.sp

    /**
     * action/button XL
     */
    val ActionXLarge: TextUnit = 21.sp

    /**
     * head large
     */
    val HeadLarge: TextUnit = 18.sp

    /**
     * head medium
     */
    val HeadMedium: TextUnit = 15.sp

    /**
     * head XLarge
     */
    val HeadXLarge: TextUnit = 21.sp

    /**
     * display XS
     */
    private val DisplayXSmall: TextUnit = 11.sp

    /**
     * display small
     */
    private val DisplaySmall: TextUnit = 13.5.sp

    /**
     * display medium
     */
    private val DisplayMedium: TextUnit = 15.sp

    /**
     * display large
     */
    private val DisplayLarge: TextUnit = 18.sp

    /**
     * display XL
     */
    private val DisplayXLarge: TextUnit = 21.sp

    /**
     * Title XXL
     */
    val TitleXXLarge: TextUnit = 51.2.sp

    /**
     * Title XL
     */
    val TitleXLarge: TextUnit = 44.8.sp

    /**
     * Title large
     */
    val TitleLarge: TextUnit = 38.4.sp

    /**
     * Title medium
     */
    val TitleMedium: TextUnit = 32.sp

    /**
     * Title small
     */
    val TitleSmall: TextUnit = 24.sp

    /**
     * Badge large
     */
    private val BadgeLarge: TextUnit = 15.sp

    /**
     * Badge medium
     */
    private val BadgeMedium: TextUnit = 12.sp

    /**
     * Badge Small
     */
    private val BadgeSmall: TextUnit = 10.sp

    /**
     * Signal XS
     */
    val SignalXSmall: TextUnit = 9.sp

    /**
     * Signal S
     */
    val SignalSmall: TextUnit = 10.sp

    /**
     * Signal M
     */
    val SignalMedium: TextUnit = 11.sp

    /**
     * At 30 sp this line height exceeds every Body, Action and Head size, the largest being 21 sp,
     * so it suits text up to that size.
     */
    val LineHeightLarge: TextUnit = 30.sp
}
