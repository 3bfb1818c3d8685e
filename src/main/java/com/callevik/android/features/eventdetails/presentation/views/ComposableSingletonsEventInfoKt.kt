/*
 * Keeps composable lambdas for EventInfo in one object, so each is built once, when the object is
 * first used, and then reused on every read. Two of them render EventInfo, one with its default
 * arguments and one with a filled Content state. The other two wrap each of those in a Surface
 * that spans the full width and takes only the height its content needs.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.callevik.android.features.eventdetails.domain.model.AgeRestriction
import com.callevik.android.features.eventdetails.domain.model.RefundPolicy
import com.callevik.android.features.eventdetails.presentation.DateInfo
import com.callevik.android.features.eventdetails.presentation.EventInfoState
import com.callevik.android.features.eventdetails.presentation.EventInfoUI
import com.callevik.android.features.eventdetails.presentation.Venue

// Cached composable lambdas used by EventInfo.
object `ComposableSingletons$EventInfoKt` {

  /**
   * The block captures nothing, so a single instance with tracked set to false can be shared. The
   * cast gives the returned lambda object a plain composable function type.
   */
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
    key = 1501997493,
    tracked = false,
    block = @Composable {
      EventInfo()
    }
  ) as @Composable () -> Unit

  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
    key = -146060679,
    tracked = false,
    block = @Composable {
      // lambda_1 is read through the object when this block runs, not when lambda_2 is created.
      Surface(Modifier.fillMaxWidth().wrapContentHeight(), content = `ComposableSingletons$EventInfoKt`.lambda_1,)
    }
  ) as @Composable () -> Unit

  internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(
    key = 79339186,
    tracked = false,
    block = @Composable {
      // The date and time range are passed as ready-made strings, so EventInfo shows them as
      // given. The refund policy is NOT_DEFINED, and the age rule is a minimum age of 21.
      EventInfo(state = EventInfoState.Content(
        infoUI = EventInfoUI(
          dateInfo = DateInfo.DateTime(
            "Wednesday, 21 December, 2023", "10:00am - 6:30pm"
          ),
          venue = Venue.Onsite(
            name = "Leica Store",
            address = "34 Calle de José Ortega y Gasset 28006 Madrid",
          ),
          refundPolicy = RefundPolicy.NOT_DEFINED,
          ageRestriction = AgeRestriction.MinimumAge(21)
        )
      ),)
    }
  ) as @Composable () -> Unit

  internal val lambda_4: @Composable () -> Unit = composableLambdaInstance(
    key = -1568718986,
    tracked = false,
    block = @Composable {
      Surface(Modifier.fillMaxWidth().wrapContentHeight(), content = `ComposableSingletons$EventInfoKt`.lambda_3,)
    }
  ) as @Composable () -> Unit
}
