/*
 * Hosts previews of the two discount banners, each wrapped in EBTheme.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.callevik.android.theme.EBTheme

class BogoDiscountPreview {

    @PreviewsCompositeAnnotation
    @Composable
    private fun PreviewBogoDiscountPercentage() {
        // The dark flag comes from the system setting, so the preview follows the device theme.
        EBTheme(isSystemInDarkTheme()) {
            BogoDiscountContent()
        }
    }

    /**
     * This preview shows the early-bird banner only.
     */
    @PreviewsCompositeAnnotation
    @Composable
    private fun PreviewAllDiscountPercentage() {
        EBTheme(isSystemInDarkTheme()) {
            EarlyBirdDiscountContent()
        }
    }
}
