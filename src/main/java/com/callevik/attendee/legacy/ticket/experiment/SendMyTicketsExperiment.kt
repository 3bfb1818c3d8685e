/*
 * Reads one boolean parameter of a remote experiment and exposes it as a callable flag. Injected
 * callers write sendMyTicketsExperiment() to check whether the ticket-sending variant is on.
 */
package com.callevik.attendee.legacy.ticket.experiment

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import javax.inject.Inject

class SendMyTicketsExperiment @Inject constructor(
    private val getExperiment: GetExperiment
) {

    operator fun invoke(): Boolean {
        return getExperiment.getBoolean(
            key = key,
            paramName = parameterName,
            fallback = defaultValue
        )
    }

    companion object {
        private const val key = "android_send_tickets_experiment"
        private const val parameterName = "facilitateTicketSending"
        /**
         * Passed to getBoolean as the fallback, so callers get false whenever that fallback is
         * used.
         */
        private const val defaultValue = false
    }
}
