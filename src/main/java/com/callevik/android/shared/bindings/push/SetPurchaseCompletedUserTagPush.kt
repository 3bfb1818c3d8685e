/*
 * Implements SetPurchaseCompletedUserTag by sending a Braze purchase-completed event. Each call
 * logs a debug line under the PushNotifications feature name and then forwards the payload. It has
 * no injection annotation here.
 */
package com.callevik.android.shared.bindings.push

import com.callevik.abandoncart.di.SetPurchaseCompletedUserTag
import com.callevik.abandoncart.model.PurchaseCompletedInfo
import com.callevik.abandoncart.model.toJson
import com.callevik.android.integrations.braze.purchasecompleted.SetBrazePurchaseCompletedEvent
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger

/**
 * Set purchase completed event to Braze
 */
class SetPurchaseCompletedUserTagPush(
    private val setBrazePurchaseCompletedEvent: SetBrazePurchaseCompletedEvent,
    private val logger: Logger
) : SetPurchaseCompletedUserTag {
    override suspend operator fun invoke(purchaseCompletedInfo: PurchaseCompletedInfo) {
        logger.d(Feature.PushNotifications.name, "SetPurchaseCompletedUserTagPush.invoke()")
        // Unlike the abandon-cart adapter, this one has no intermediate model:
        // PurchaseCompletedInfo is serialised to JSON directly.
        setBrazePurchaseCompletedEvent(purchaseCompletedInfo.toJson())
    }
}
