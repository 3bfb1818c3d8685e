/*
 * A banner is either promoted, built from ads metadata, or a category whose name comes from a
 * composable lambda.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import com.callevik.features.ads.domain_models.AdsMetadata

sealed class Banner {
    class Promoted(adsMetadata: AdsMetadata) : Banner()
    class Category(private val name: @Composable () -> String) : Banner()
}
