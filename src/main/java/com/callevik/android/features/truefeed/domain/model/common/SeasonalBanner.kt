/*
 * Feed section contract for a seasonal banner: the link and text stay fixed, while colors and
 * image come from a Decoration chosen by theme.
 */
package com.callevik.android.features.truefeed.domain.model.common

import com.callevik.android.language.core.color.Color

interface SeasonalBanner : FeedSection {
    val callToActionUrl: String
    val title: String
    val subtitle: String
    val buttonText: String

    /**
     * Picks the colors for dark or light mode; each color may be null, but imageUrl is always
     * present.
     */
    fun getDecoration(isDarkMode: Boolean): Decoration

    data class Decoration(
        val backgroundColor: Color.Hex?,
        val titleColor: Color.Hex?,
        val subtitleColor: Color.Hex?,
        val buttonBackgroundColor: Color.Hex?,
        val buttonTextColor: Color.Hex?,
        val imageUrl: String,
    )
}
