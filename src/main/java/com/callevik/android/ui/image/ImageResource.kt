package com.callevik.android.ui.image


/**
 * Utility function to get the parsed edge color from ImageResource
 * @return parsed Integer color from hex string, or default if parsing fails
 */
val ImageResource?.edgeColorInt: Int
    get() = this?.edgeColor?.let { hexColor ->
        if (hexColor.isNotBlank()) {
            // Any malformed hex string falls back to white instead of throwing.
            try {
                // parseColor accepts forms such as "#RRGGBB"; "#FF0000" yields opaque red.
                android.graphics.Color.parseColor(hexColor)
            } catch (e: Exception) {
                android.graphics.Color.WHITE // fallback
            }
        } else {
            android.graphics.Color.WHITE // default
        }
    } ?: android.graphics.Color.WHITE // default if null
