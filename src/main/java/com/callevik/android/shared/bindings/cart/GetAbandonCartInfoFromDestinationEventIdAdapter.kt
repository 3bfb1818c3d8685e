package com.callevik.android.shared.bindings.cart

import com.callevik.abandoncart.di.GetAbandonCartInfoFromDestinationEventId
import com.callevik.abandoncart.model.AbandonCartInfo
import com.callevik.features.cart.data.usecase.GetAbandonCartInfoById
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

/**
 * Adapter to convert GetAbandonCartInfoById from cart module to GetAbandonCartInfoFromDestinationEventId
 */
class GetAbandonCartInfoFromDestinationEventIdAdapter(
    private val getAbandonCartInfoById: GetAbandonCartInfoById,
) : GetAbandonCartInfoFromDestinationEventId {
    override fun invoke(destinationEventId: String): AbandonCartInfo {
        // GetAbandonCartInfoById returns a Flow, while this interface requires
        // a synchronous AbandonCartInfo, so block until the first value arrives
        return runBlocking {
            // Only the first emission is read; the collection is cancelled after it, so later
            // updates to the stored cart are not seen.
            val abandonCartInfo = getAbandonCartInfoById.invoke(destinationEventId).firstOrNull()

            // An empty or already-finished flow gives null here, so callers always receive a
            // default AbandonCartInfo rather than null or an exception.
            abandonCartInfo ?: AbandonCartInfo()
        }
    }
}
