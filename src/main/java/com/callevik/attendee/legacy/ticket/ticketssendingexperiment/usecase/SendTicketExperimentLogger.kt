/*
 * Forwards each tickets-sending experiment event to the injected ExperimentLogger, passing the
 * event's metric as metrics and its metadata as they are.
 */
package com.callevik.attendee.legacy.ticket.ticketssendingexperiment.usecase

import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.attendee.legacy.ticket.ticketssendingexperiment.model.TicketsSendingExperimentEvent
import javax.inject.Inject

class SendTicketExperimentLogger @Inject constructor(
    private val experimentLogger: ExperimentLogger,
) {

    /**
     * As an internal operator, callers in this module log with logger(event); the result is Unit
     * and no fields are filtered or altered.
     */
    internal operator fun invoke(event: TicketsSendingExperimentEvent) {
        experimentLogger(
            metrics = event.metric,
            metadata = event.metadata
        )
    }
}
