/*
 * Holds three composable lambdas, each created once as a field of a singleton object, that render
 * MoreLikeThisCard with fixed arguments. The first relies on the card's own defaults. The second
 * passes a Content state built from a MoreLikeThisCardInfo, and the third repeats that card with a
 * non-empty eventId plus ads fields. Because the lambdas live in an object, every caller shares
 * the same instances rather than building new ones.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.runtime.Composable
import com.callevik.android.features.eventdetail.ui.presentation.DateInfo
import com.callevik.android.features.eventdetail.ui.presentation.TicketingInfoUi
import com.callevik.features.ads.ui_models.AdsMetadataUI

object `ComposableSingletons$MoreLikeThisCardKt` {

    /**
     * Calls MoreLikeThisCard with no arguments, so the defaults its parameters declare decide
     * which state is drawn.
     */
    internal val lambda_1: @Composable () -> Unit = {
        MoreLikeThisCard()
    }

    /**
     * Content state with an empty eventId, leaving adsMetadata and adsTrackingDelegate at their
     * defaults; startTime keeps its leading space, and the second argument of Priced.Starting is
     * passed by position as false.
     */
    internal val lambda_2: @Composable () -> Unit = {
        MoreLikeThisCard(
            cardState = MoreLikeThisCardState.Content(
                cardInfo = MoreLikeThisCardInfo(
                    eventId = "",
                    eventName = "This is a long Event Title that goes to two lines",
                    eventImage = "http://event.image.jpg",
                    eventDate = DateInfo.DateTime(
                        startDate = "Oct 28, 2022",
                        startTime = " 8:00 PM CST"
                    ),
                    attendesCount = 1500,
                    eventTags = "Public Works",
                    ticketingInfo = TicketingInfoUi.Priced.Starting(
                        text = "Starts at $10.00",
                        false
                    )
                )
            )
        )
    }

    /**
     * Same card as the one above, except for eventId and the two ads fields; adsTrackingDelegate
     * is an empty lambda, so any tracking call routed through it does nothing.
     */
    internal val lambda_3: @Composable () -> Unit = {
        MoreLikeThisCard(
            cardState = MoreLikeThisCardState.Content(
                cardInfo = MoreLikeThisCardInfo(
                    eventId = "123",
                    eventName = "This is a long Event Title that goes to two lines",
                    eventImage = "http://event.image.jpg",
                    eventDate = DateInfo.DateTime(
                        startDate = "Oct 28, 2022",
                        startTime = " 8:00 PM CST"
                    ),
                    attendesCount = 1500,
                    eventTags = "Public Works",
                    ticketingInfo = TicketingInfoUi.Priced.Starting(
                        text = "Starts at $10.00",
                        false
                    ),
                    adsMetadata = AdsMetadataUI(
                        adUnit = "oratio",
                        searchUUID = "oratio",
                        query = "postulant",
                        feedIndex = 6849
                    ),
                    adsTrackingDelegate = {}
                )
            )
        )
    }
}
