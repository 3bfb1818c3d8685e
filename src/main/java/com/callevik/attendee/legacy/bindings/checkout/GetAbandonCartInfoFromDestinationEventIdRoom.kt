/*
 * Builds the abandon-cart record for a destination event by reading it from the local database.
 * When the DAO finds no event, a default AbandonCartInfo() is returned instead of throwing.
 */
package com.callevik.attendee.legacy.bindings.checkout

import com.callevik.abandoncart.di.GetAbandonCartInfoFromDestinationEventId
import com.callevik.abandoncart.model.AbandonCartInfo
import com.callevik.android.language.core.locale.GetCurrentLocale
import com.callevik.android.language.core.time.GetCurrentTimeMillis
import com.callevik.android.language.core.time.GetCurrentTimeSeconds
import com.callevik.attendee.legacy.database.DestinationEventDao

class GetAbandonCartInfoFromDestinationEventIdRoom(
    private val destinationEventDao: DestinationEventDao,
    private val getCurrentTimeMillis: GetCurrentTimeMillis,
    private val getCurrentTimeSeconds: GetCurrentTimeSeconds,
    private val getCurrentLocale: GetCurrentLocale
) : GetAbandonCartInfoFromDestinationEventId {
    override fun invoke(destinationEventId: String): AbandonCartInfo {
        // The two timestamps come from separate clocks read one after the other, so abandonedAt in
        // milliseconds and createdAtInSeconds need not describe exactly the same instant.
        return destinationEventDao.getEvent(destinationEventId)?.let {
            AbandonCartInfo(
                abandonedAt = getCurrentTimeMillis().toString(),
                eventName = it.name,
                imageUrl = it.image?.url.orEmpty(),
                offerId = it.destinationId,
                locale = getCurrentLocale().toLanguageTag(),
                createdAtInSeconds = getCurrentTimeSeconds().toString()
            )
        } ?: AbandonCartInfo()
    }
}
