package com.callevik.android.theme.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import com.callevik.android.theme.R

/**
 * Every style has a default, so EBTypography() gives the full scale. Several pairs share identical
 * values: headingSmall and headingSmallBold are both 24sp bold, and bodyMediumBold uses the
 * semibold font at 16sp like bodyMedium's size. Because this is a data class, two instances
 * compare equal when every style matches, and each style builds its own FontFamily from the
 * bundled font resources.
 */
data class EBTypography(
    val headingXLarge: TextStyle = TextStyle(
        fontSize = 52.sp,
        fontFamily = FontFamily(Font(R.font.founders_grotesk_r_bold))
    ),
    val headingLarge: TextStyle = TextStyle(
        fontSize = 32.sp,
        fontFamily = FontFamily(Font(R.font.founders_grotesk_r_bold))
    ),
    val headingMedium: TextStyle = TextStyle(
        fontSize = 28.sp,
        fontFamily = FontFamily(Font(R.font.founders_grotesk_r_bold))
    ),
    val headingSmall: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontFamily = FontFamily(Font(R.font.founders_grotesk_r_bold))
    ),
    val headingSmallBold: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontFamily = FontFamily(Font(R.font.founders_grotesk_r_bold))
    ),
    val headingXSmall: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.founders_grotesk_r_bold))
    ),
    val bodyLarge: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.founders_grotesk_r_semibold))
    ),
    val bodyLargeMedium: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.founders_grotesk_r_semibold))
    ),
    val bodyMediumBold: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.founders_grotesk_r_semibold))
    ),
    val bodyMedium: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.founders_grotesk_r_regular))
    ),
    val bodySmallBold: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.founders_grotesk_r_semibold))
    ),
    val bodySmall: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.founders_grotesk_r_regular))
    ),
    val captionBold: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.founders_grotesk_r_semibold))
    ),
    val caption: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.founders_grotesk_r_regular))
    )
)
