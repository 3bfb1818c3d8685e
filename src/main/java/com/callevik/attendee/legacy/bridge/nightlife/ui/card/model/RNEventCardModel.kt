/*
 * Holds flat event card fields and converts them into the shared EventCardModel.
 */
package com.callevik.attendee.legacy.bridge.nightlife.ui.card.model

import com.callevik.android.ui.cards.models.EventCardModel

data class RNEventCardModel(
    val id: Int,
    val eventName: String,
    val dateTimeZone: String,
    val isOnline: Boolean,
    val hideStartTime: Boolean,
    val venueName: String,
    val imageResource: String,
    val isFavorited: Boolean,
    val creatorFollowerCount: Int,
    val signal: String
) {
    /**
     * dateTimeZone, hideStartTime, imageResource and signal are not passed on. The third and
     * seventh positional arguments get null, the fifth is always false, price is null with an
     * empty formattedPrice and trackingId, and the id becomes its decimal string, e.g. 42 gives
     * "42".
     */
    fun toEventCardModel(): EventCardModel {
        return EventCardModel(
            id.toString(),
            eventName,
            null,
            isOnline,
            false,
            venueName,
            null,
            price = null,
            formattedPrice = "",
            isSaved = isFavorited,
            creatorFollowersCount = creatorFollowerCount,
            badge = null,
            trackingId = ""
        )
    }
}
