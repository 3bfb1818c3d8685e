/*
 * Supplies EventInfo in its loading and content states as reusable composable lambdas. Each state
 * has a plain lambda and a second lambda that places it inside a Material Surface. That Surface
 * fills the width and takes only the height its content needs. The wrappers read the inner lambdas
 * through the object when they run, so each pair shares one instance of its inner lambda.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.features.eventdetail.domain.model.AgeRestriction
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.android.features.eventdetail.domain.model.RefundPolicyType
import com.callevik.android.features.eventdetail.ui.presentation.DateInfo
import com.callevik.android.features.eventdetail.ui.presentation.EventInfoState
import com.callevik.android.features.eventdetail.ui.presentation.EventInfoUI
import com.callevik.android.features.eventdetail.ui.presentation.Venue
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object ComposableSingletonsEventInfoKt {
    @JvmField
    val lambda_1: @Composable () -> Unit = { EventInfo(state = EventInfoState.Loading) }

    /**
     * Shows the loading lambda_1 on a full-width Surface.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            content = ComposableSingletonsEventInfoKt.lambda_1
        )
    }

    /**
     * Sample values: 10.5 hours becomes a Duration of 10 h 30 min. The refund policy has no HTML,
     * empty text and type NOT_DEFINED. The minimum age is 21, and the sixth EventInfoUI argument
     * is null.
     */
    @JvmField
    val lambda_3: @Composable () -> Unit = {
        val dateUI = DateInfo.DateTime("Wednesday, 21 December, 2023", "10:00am - 6:30pm")
        val duration = 10.5.toDuration(DurationUnit.HOURS)
        val venueInfoUi = Venue.Onsite(
            venue = "Sample Shop",
            address = "12 Example Street 00000 Sampletown"
        )
        val refund = RefundPolicy(
            html = null,
            text = "",
            type = RefundPolicyType.NOT_DEFINED
        )
        val ageRestriction = AgeRestriction.MinimumAge(21)
        val content: EventInfoUI =
            EventInfoUI(dateUI, duration, venueInfoUi, refund, ageRestriction, null)
        EventInfo(state = EventInfoState.Content(content))
    }

    /**
     * Same wrapper as lambda_2, here around the content sample.
     */
    @JvmField
    val lambda_4: @Composable () -> Unit = {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            content = ComposableSingletonsEventInfoKt.lambda_3
        )
    }
}
