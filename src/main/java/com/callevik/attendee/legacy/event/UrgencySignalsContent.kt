/*
 * Composable content that draws the urgency signals component. Each message the component reports
 * on click is shown as an info toast over the fragment's activity.
 */
package com.callevik.attendee.legacy.event

import androidx.compose.runtime.Composable
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsComponent
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI
import com.callevik.legacy.components.ui.ToastManager

private class UrgencySignalsContent(
    private val urgencySignalsUI: UrgencySignalsUI,
    private val fragment: InnerEventDetailsFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UrgencySignalsComponent(
            urgencySignalsUI = urgencySignalsUI,
            onClick = { message ->
                ToastManager.createToast(fragment.requireActivity(), message, ToastManager.ToastMode.INFO)
            }
        )
    }
}
