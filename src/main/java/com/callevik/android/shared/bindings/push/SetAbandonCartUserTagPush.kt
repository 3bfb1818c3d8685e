/*
 * Implements SetAbandonCartUserTag by sending a Braze custom event. Each call logs a debug line
 * under the PushNotifications feature name, then passes the event on as JSON. It has no injection
 * annotation here, so it is constructed wherever its dependencies are supplied.
 */
package com.callevik.android.shared.bindings.push

import com.callevik.abandoncart.di.SetAbandonCartUserTag
import com.callevik.abandoncart.model.AbandonCartInfo
import com.callevik.abandoncart.model.toCartAbandoned
import com.callevik.abandoncart.model.toJson
import com.callevik.android.integrations.braze.abandoncart.SetBrazeCustomEvent
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger

/**
 * Set abandon cart event to Braze
 */
class SetAbandonCartUserTagPush(
    private val setBrazeCustomEvent: SetBrazeCustomEvent,
    private val logger: Logger
) : SetAbandonCartUserTag {
    override suspend operator fun invoke(abandonCartInfo: AbandonCartInfo) {
        logger.d(Feature.PushNotifications.name, "SetAbandonCartUserTagPush.invoke()")
        // The info is first mapped to the cart-abandoned model, so the JSON has that model's shape
        // rather than the raw AbandonCartInfo fields.
        setBrazeCustomEvent(abandonCartInfo.toCartAbandoned().toJson())
    }
}
