/*
 * Holds three shared composable lambdas that draw MoreLikeThisCard. The first uses the card's
 * default state. The other two build Content states from the same date, ticketing, image, title,
 * organizer and 1500 values. The third also passes an event ID, ads metadata and an impression
 * callback.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composable
import com.callevik.android.features.eventdetail.presentation.DateInfo
import com.callevik.android.features.eventdetail.presentation.TicketingInfoUi
import com.callevik.features.ads.ui_models.AdsMetadataUI

@Suppress("ktlint:experimental:composable-lambda-naming-check", "ComposableLambdaParameterNaming")
internal object ComposableSingletonsMoreLikeThisCard {
    internal val `lambda-1`: @Composable () -> Unit = {
        MoreLikeThisCard()
    }

    /**
     * MoreLikeThisCardInfo gets seven positional arguments here, so their order must match its
     * leading parameters, and the remaining parameters keep their defaults; the backslash keeps
     * the dollar sign literal instead of starting a string template.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        val dateTime: DateInfo = DateInfo.DateTime("Oct 28, 2022", " 8:00 PM CST")
        val ticketing: TicketingInfoUi = TicketingInfoUi.Priced.Starting("Starts at \$10.00", false)
        val imageUrl: String = "http://event.image.jpg"
        val longEventTitle: String = "This is a long Event Title that goes to two lines"
        val organizerName: String = "Public Works"
        val eventID: String = ""
        MoreLikeThisCard(
            cardState = MoreLikeThisCardState.Content(
                MoreLikeThisCardInfo(eventID, imageUrl, dateTime, longEventTitle, organizerName, 1500, ticketing),
            ),
        )
    }

    /**
     * All thirteen arguments are positional, with null, false, null and null filling the slots
     * between ticketing and the ads metadata; the impression callback ignores the String it
     * receives.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        val dateTime: DateInfo = DateInfo.DateTime("Oct 28, 2022", " 8:00 PM CST")
        val ticketing: TicketingInfoUi = TicketingInfoUi.Priced.Starting("Starts at \$10.00", false)
        val imageUrl: String = "http://event.image.jpg"
        val longEventTitle: String = "This is a long Event Title that goes to two lines"
        val organizerName: String = "Public Works"
        val adsMetadata: AdsMetadataUI = AdsMetadataUI("oratio", "oratio", "postulant", 6849)
        val onImpression: (String) -> Unit = { }
        MoreLikeThisCard(
            cardState = MoreLikeThisCardState.Content(
                MoreLikeThisCardInfo("123", imageUrl, dateTime, longEventTitle, organizerName, 1500, ticketing, null, false, null, null, adsMetadata, onImpression),
            ),
        )
    }
}
