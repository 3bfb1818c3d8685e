/*
 * Exposes a seasonal banner through the truefeed SeasonalBanner interface by way of an anonymous
 * object.
 */
package com.callevik.android.shared.bindings.seasonalbanner

import com.callevik.android.features.seasonalbanner.domain.model.SeasonalBanner
import com.callevik.android.features.truefeed.domain.model.common.SeasonalBanner as TrueFeedSeasonalBanner

internal fun SeasonalBanner.toTrueFeedModel(): TrueFeedSeasonalBanner = object : TrueFeedSeasonalBanner {
    // The four text fields are copied once, when the object is built.
    override val title: String = this@toTrueFeedModel.title
    override val subtitle: String = this@toTrueFeedModel.subtitle
    override val buttonText: String = this@toTrueFeedModel.buttonText
    override val callToActionUrl: String = this@toTrueFeedModel.callToActionUrl

    // Decoration is not stored: each call asks the source banner for the variant matching
    // isDarkMode and copies its six fields into a new truefeed Decoration.
    override fun getDecoration(isDarkMode: Boolean): TrueFeedSeasonalBanner.Decoration {
        val decoration = this@toTrueFeedModel.getDecoration(isDarkMode)
        return TrueFeedSeasonalBanner.Decoration(
            backgroundColor = decoration.backgroundColor,
            titleColor = decoration.titleColor,
            subtitleColor = decoration.subtitleColor,
            buttonBackgroundColor = decoration.buttonBackgroundColor,
            buttonTextColor = decoration.buttonTextColor,
            imageUrl = decoration.imageUrl,
        )
    }
}
