/*
 * Builds a one-line venue label, adding the region only for US venues and prefixing any non-empty
 * venue name with a bullet.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.Venue

internal fun Venue.toAddress(): String {
    if (this !is Venue.Info) return ""

    val address = when (country) {
        US_COUNTRY -> "$city, $region"
        else -> city
    }
    // Name "Hall", city "Austin", region "TX" and country "US" give "Hall • Austin, TX". Non-Info
    // venues give "".
    return if (name.isNotEmpty()) "$name $SEPARATOR $address" else address
}

private const val US_COUNTRY = "US"
private const val SEPARATOR: Char = '\u2022'
