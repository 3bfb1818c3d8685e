/*
 * Holds two shared composable lambdas for MoreLikeThisCard, built once on first use: one calls the
 * card with its defaults, the other with a fully populated Content state.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.callevik.android.features.eventdetails.domain.model.Organizer
import com.callevik.android.features.eventdetails.presentation.DateInfo
import com.callevik.android.features.eventdetails.presentation.TicketingInfoUi

// Cached composable lambdas used by MoreLikeThisCard.
object `ComposableSingletons$MoreLikeThisCardKt` {

  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
    key = -357750644,
    tracked = false,
    block = @Composable {
      MoreLikeThisCard()
    }
  ) as @Composable () -> Unit

  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
    key = 409472239,
    tracked = false,
    block = @Composable {
      // The date arrives as two text parts, and the price as an already formatted label. In that
      // label, the backslash before the dollar sign stops Kotlin from treating it as a string
      // template. The organizer has no place name and zero-free counts, and eventId is a plain
      // number.
      MoreLikeThisCard(state = MoreLikeThisCardState.Content(
        eventInfo = MoreLikeThisCardInfo(
          eventImageUrl = "http://event.image.jpg",
          dateInfo = DateInfo.DateTime("Oct 28, 2022 at", " 8:00 PM CST"),
          eventTitle = "This is a long Event Title that goes to two lines",
          organizerInfo = Organizer.Info(
            id = "1234",
            name = "Public Works",
            logoUrl = "",
            placeName = null,
            followersCount = 1234,
            followedByUser = false,
            isStripeVerified = false,
            type = Organizer.Type.USER
          ),
          eventId = 1500,
          ticketingUi = TicketingInfoUi.Priced.Starting("Starts at \$10.00", false),
        )
      ),)
    }
  ) as @Composable () -> Unit
}
