/*
 * Immutable display data for a seasonal promotion banner. Every field, including the subtitle,
 * must be passed, and any color may be null.
 */
package com.callevik.android.ui.banner

import com.callevik.android.language.core.color.Color

data class SeasonalBannerState(
    val title: String,
    val subtitle: String,
    private val buttonText: String,
    val callToActionUrl: String,
    val backgroundColor: Color.Hex?,
    val titleColor: Color.Hex?,
    val subtitleColor: Color.Hex?,
    val buttonBackgroundColor: Color.Hex?,
    val buttonTextColor: Color.Hex?,
    val imageUrl: String,
)
