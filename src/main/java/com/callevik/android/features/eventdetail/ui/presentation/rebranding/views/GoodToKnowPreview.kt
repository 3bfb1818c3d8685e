/*
 * Compose previews that render the good-to-know card in its loading state, its rebranded form and
 * three content variants, each inside MarmaladeTheme with dark mode following the system setting.
 * Content comes from UiFixtures samples, and the trailing empty lambdas mean the card's callback
 * does nothing in preview.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.language.core.ExcludeFromJacocoGeneratedReport
import com.callevik.android.marmalade.MarmaladeTheme

class GoodToKnowPreview {

    /**
     * Opting in lets this preview call declarations marked ExperimentalMaterialApi without each
     * caller opting in itself.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    @ExcludeFromJacocoGeneratedReport
    @Preview
    internal fun PreviewLoadingGoodToKnow() {
        MarmaladeTheme(
            isDarkMode = isSystemInDarkTheme(),
        ) { GoodToKnowCardLoading() }
    }

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
    @Composable
    @ExcludeFromJacocoGeneratedReport
    @Preview
    private fun PreviewRebrandingGoodToKnow() {
        // RebrandingGoodToKnow and GoodToKnowCard both take the same SAMPLE_GOOD_TO_KNOW-style
        // fixtures, so swapping fixtures is enough to compare the two layouts.
        MarmaladeTheme(
            isDarkMode = isSystemInDarkTheme(),
        ) { RebrandingGoodToKnow(UiFixtures.SAMPLE_GOOD_TO_KNOW) {} }
    }

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
    @Composable
    @ExcludeFromJacocoGeneratedReport
    @Preview
    internal fun PreviewGoodToKnowFaqsShowsMore() {
        MarmaladeTheme(
            isDarkMode = isSystemInDarkTheme(),
        ) { GoodToKnowCard(UiFixtures.SAMPLE_GOOD_TO_KNOW_SHOWS_MORE) {} }
    }

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
    @Composable
    @ExcludeFromJacocoGeneratedReport
    @Preview
    internal fun PreviewGoodToKnowFaqs() {
        MarmaladeTheme(
            isDarkMode = isSystemInDarkTheme(),
        ) { GoodToKnowCard(UiFixtures.SAMPLE_GOOD_TO_KNOW_FAQ) {} }
    }

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
    @Composable
    @ExcludeFromJacocoGeneratedReport
    @Preview
    internal fun PreviewGoodToKnowRefundPolicy() {
        MarmaladeTheme(
            isDarkMode = isSystemInDarkTheme(),
        ) { GoodToKnowCard(UiFixtures.SAMPLE_GOOD_TO_KNOW_REFUND_POLICY) {} }
    }
}
