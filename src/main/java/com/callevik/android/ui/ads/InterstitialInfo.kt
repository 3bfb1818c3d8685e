/*
 * Holds display data for an event interstitial ad and converts the image's edge color string into
 * an Android color int.
 */
package com.callevik.android.ui.ads

import android.graphics.Color

import com.callevik.android.features.eventsignal.models.EventSignalUiModel
import com.callevik.platform.models.domain.ImageResource

class InterstitialInfo(
    val eventId: String,
    val imageResource: ImageResource?,
    val organizerName: String,
    val organizerFollowers: Int,
    val date: String,
    val name: String,
    val venue: String,
    val startingPrice: String?,
    private val eventSignal: EventSignalUiModel?
) {
    /**
     * Recomputed on every read. A null image, a null or blank color, or a string Color.parseColor
     * rejects all fall back to white.
     */
    val imageResourceEdgeColorInt: Int
        get() {
            val imageResourceEdgeColor = imageResource?.edgeColor
            return if (imageResourceEdgeColor.isNullOrBlank()) {
                Color.WHITE // Return white as fallback
            } else {
                try {
                    Color.parseColor(imageResourceEdgeColor)
                } catch (e: Exception) {
                    Color.WHITE // Return white as fallback in case of an exception
                }
            }
        }
}
