/*
 * Composable that renders the urgency signals component for the given UI data and passes it an
 * UrgencySignalToast, so that messages appear as toasts in the fragment's activity.
 */
package com.callevik.attendee.event

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsComponent
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI

@Composable
fun UrgencySignalsSection(
    urgencySignalsUI: UrgencySignalsUI,
    fragment: InnerEventDetailsFragment
) {
    UrgencySignalsComponent(Modifier, urgencySignalsUI, UrgencySignalToast(fragment))
}
