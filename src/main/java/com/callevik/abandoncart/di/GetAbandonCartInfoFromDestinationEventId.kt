package com.callevik.abandoncart.di

import com.callevik.abandoncart.model.AbandonCartInfo

/**
 * Looks up the cart info stored for a destination event; an unknown event gives AbandonCartInfo().
 */
interface GetAbandonCartInfoFromDestinationEventId {
    operator fun invoke(destinationEventId: String): AbandonCartInfo
}
