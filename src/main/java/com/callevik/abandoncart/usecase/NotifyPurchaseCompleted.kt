/*
 * Builds a purchase record from the given order and event ids and adds the product name looked up
 * for that event, the current time in seconds and the current locale's language tag. It then
 * stores the record through the purchase-completed user tag setter and logs it.
 */
package com.callevik.abandoncart.usecase

import javax.inject.Inject
import com.callevik.abandoncart.di.GetAbandonCartInfoFromDestinationEventId
import com.callevik.abandoncart.di.SetPurchaseCompletedUserTag
import com.callevik.abandoncart.model.PurchaseCompletedInfo
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.language.core.locale.GetCurrentLocale
import com.callevik.android.language.core.time.GetCurrentTimeSeconds
import com.callevik.platform.logger.Logger

/**
 * Use case used to capture which event a user has just purchased tickets for.
 * It stores the purchase info as a user tag.
 */
class NotifyPurchaseCompleted @Inject constructor(
    private val setPurchaseCompletedUserTag: SetPurchaseCompletedUserTag,
    private val getAbandonCartInfoFromDestinationEventId: GetAbandonCartInfoFromDestinationEventId,
    private val getCurrentTimeSeconds: GetCurrentTimeSeconds,
    private val getCurrentLocale: GetCurrentLocale,
    private val logger: Logger
) {

    suspend operator fun invoke(orderId: String, eventId: String) {
        // The product name comes from the same event-id lookup the abandon-cart flow uses, while
        // timeAddedToCart holds the time of this call rather than when the item was added.
        val purchaseCompletedInfo = PurchaseCompletedInfo(
            orderId = orderId,
            eventId = eventId,
            productName = getAbandonCartInfoFromDestinationEventId(eventId).productName,
            timeAddedToCart = getCurrentTimeSeconds().toString(),
            localeToLanguageTag = getCurrentLocale().toLanguageTag()
        )
        // The tag is stored before logging, so the log line appears only if storing returns
        // without throwing.
        setPurchaseCompletedUserTag(purchaseCompletedInfo)
        logger.d(
            feature = Feature.PushNotifications,
            message = "NotifyPurchaseCompleted.invoke() -> $purchaseCompletedInfo"
        )
    }
}
