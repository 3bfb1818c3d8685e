/*
 * Domain model for a seasonal banner: its text, button label and target URL, plus separate light
 * and dark styling that callers can reach only through getDecoration.
 */
package com.callevik.android.features.seasonalbanner.domain.model

import com.callevik.android.language.core.color.Color

public data class SeasonalBanner(
    val title: String,
    val subtitle: String,
    val buttonText: String,
    val callToActionUrl: String,
    private val lightDecoration: Decoration,
    private val darkDecoration: Decoration,
) {
    /**
     * Styling for one theme, where each color may be null but the image URL must be given as a
     * non-null string.
     */
    public data class Decoration(
        val backgroundColor: Color.Hex?,
        val titleColor: Color.Hex?,
        val subtitleColor: Color.Hex?,
        val buttonBackgroundColor: Color.Hex?,
        val buttonTextColor: Color.Hex?,
        val imageUrl: String,
    )

    /**
     * Returns [darkDecoration] if [isDarkMode] is `true`, [lightDecoration] otherwise.
     */
    public fun getDecoration(isDarkMode: Boolean): Decoration =
        if (isDarkMode) darkDecoration else lightDecoration
}
