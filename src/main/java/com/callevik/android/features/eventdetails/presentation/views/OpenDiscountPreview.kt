/*
 * Holds Android Studio previews of OpenDiscount for a percentage discount, an amount discount and
 * the NoDiscount state. Each function has four @Preview annotations: light and dark, each at the
 * default font scale and at fontScale 2f to check the badge with large text. Every preview wraps
 * the badge in EBTheme, with nightMode taken from isSystemInDarkTheme. That call reads the uiMode
 * of the preview configuration, so the dark variants get the night theme. The functions are
 * private and nothing in this class calls them, so they only run inside the preview tooling.
 */
package com.callevik.android.features.eventdetails.presentation.views

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.theme.EBTheme

class OpenDiscountPreview {
    /**
     * uiMode joins the UI_MODE_NIGHT_YES and UI_MODE_TYPE_NORMAL flags with a bitwise or, the way
     * Configuration expects them combined.
     */
    @Preview(name = "Discount Percentage Light", showBackground = true)
    @Preview(name = "Discount Percentage Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
    @Preview(name = "Discount Percentage Large Font Light", showBackground = true, fontScale = 2f)
    @Preview(name = "Discount Percentage Large Font Dark", showBackground = true, fontScale = 2f, uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
    @Composable
    private fun PreviewOpenDiscountPercentage() {
        EBTheme(nightMode = isSystemInDarkTheme()) {
            OpenDiscount(
                state = OpenDiscountState.Content(
                    content = OpenDiscountContent.PercentageOff(10)
                )
            )
        }
    }

    @Preview(name = "Discount Amount Light", showBackground = true)
    @Preview(name = "Discount Amount Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
    @Preview(name = "Discount Amount Large Font Light", showBackground = true, fontScale = 2f)
    @Preview(name = "Discount Amount Large Font Dark", showBackground = true, fontScale = 2f, uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
    @Composable
    private fun PreviewOpenDiscountAmount() {
        EBTheme(nightMode = isSystemInDarkTheme()) {
            OpenDiscount(
                state = OpenDiscountState.Content(
                    content = OpenDiscountContent.AmountOff("$100")
                )
            )
        }
    }

    @Preview(name = "No discount Light", showBackground = true)
    @Preview(name = "No discount Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
    @Preview(name = "No discount Large Font Light", showBackground = true, fontScale = 2f)
    @Preview(name = "No discount Large Font Dark", showBackground = true, fontScale = 2f, uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
    @Composable
    private fun PreviewNoDiscount() {
        EBTheme(nightMode = isSystemInDarkTheme()) {
            // OpenDiscount draws nothing for NoDiscount, so these previews show only the
            // background that showBackground adds.
            OpenDiscount(
                state = OpenDiscountState.NoDiscount
            )
        }
    }
}
