package com.callevik.abandoncart.usecase

import javax.inject.Inject
import com.callevik.abandoncart.di.GetAbandonCartInfoFromDestinationEventId
import com.callevik.abandoncart.di.SetAbandonCartUserTag
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger

/**
 * Use case used for capturing where in an abandon cart flow the user is.
 * It stores the cart info for the destination event id as a user tag.
 */
class NotifyAbandonCart @Inject constructor(
    private val getAbandonCartInfoFromDestinationEventId: GetAbandonCartInfoFromDestinationEventId,
    private val setAbandonCartUserTag: SetAbandonCartUserTag,
    private val logger: Logger
) {

    /**
     * Looks up the cart info for the event and stores it as the user tag, replacing any earlier
     * value.
     */
    suspend operator fun invoke(destinationEventId: String) {
        val abandonCartInfo = getAbandonCartInfoFromDestinationEventId(destinationEventId)
        setAbandonCartUserTag.invoke(abandonCartInfo)
        // Logged only after the tag is set, so a failure in the lookup or the tag call skips the
        // log line.
        logger.d(
            feature = Feature.PushNotifications,
            message = "NotifyAbandonCart.invoke() -> $abandonCartInfo"
        )
    }
}
