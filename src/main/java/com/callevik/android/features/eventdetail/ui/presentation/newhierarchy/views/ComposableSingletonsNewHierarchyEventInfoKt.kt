/*
 * Holds two fixed composable lambdas that render NewHierarchyEventInfo, one in the loading state
 * and one with minimal content. Each lives as a field of a single object, so every caller shares
 * the same instance rather than building a new lambda.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.runtime.Composable
import com.callevik.android.features.eventdetail.ui.presentation.DateInfo
import com.callevik.android.features.eventdetail.ui.presentation.EventInfoState
import com.callevik.android.features.eventdetail.ui.presentation.EventInfoUI
import com.callevik.android.features.eventdetail.ui.presentation.Venue
import com.callevik.android.features.eventdetail.domain.model.AgeRestriction
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.android.features.eventdetail.domain.model.RefundPolicyType
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object ComposableSingletonsNewHierarchyEventInfoKt {
    @JvmField
    val lambda_1: @Composable () -> Unit = { NewHierarchyEventInfo(state = EventInfoState.Loading) }
    /**
     * The content sample uses the emptiest values: no date, no venue, a no-refunds policy with a
     * null first argument and empty text, no age restriction, a one-minute duration and a null
     * last argument.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        NewHierarchyEventInfo(
            state = EventInfoState.Content(
                EventInfoUI(
                    DateInfo.NoDate,
                    1.toDuration(DurationUnit.MINUTES),
                    Venue.NoVenue,
                    RefundPolicy(null, "", RefundPolicyType.NO_REFUNDS),
                    AgeRestriction.NoRestriction,
                    null
                )
            )
        )
    }
}
