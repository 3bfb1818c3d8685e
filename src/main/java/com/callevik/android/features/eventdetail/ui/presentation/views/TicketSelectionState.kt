/*
 * Ticket selection state: either loading, or content with the ticket's name, two optional
 * descriptions, maximum available count, currency and amount. Content picks which description text
 * to show for a short or expanded status. When only one description exists it falls back to that
 * one for both statuses.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import java.math.BigDecimal

sealed class TicketSelectionState {
    object Loading : TicketSelectionState()

    class Content(
        val name: String,
        val shortDescription: Description,
        val fullDescription: Description,
        val maxAvailable: Int,
        val currency: String,
        val amount: BigDecimal,
    ) : TicketSelectionState() {

        /**
         * False only when neither the short nor the full description is HasDescription.
         */
        val hasDescription: Boolean =
            shortDescription is Description.HasDescription || fullDescription is Description.HasDescription

        /**
         * Prefers the short text and uses the full one only when the short is missing. Otherwise
         * it returns an empty HasDescription, so callers never receive NoDescription.
         */
        private fun shortDesc(): Description.HasDescription {
            return when {
                shortDescription is Description.HasDescription && fullDescription is Description.HasDescription -> shortDescription
                shortDescription is Description.HasDescription && fullDescription is Description.NoDescription -> shortDescription
                shortDescription is Description.NoDescription && fullDescription is Description.HasDescription -> fullDescription
                else -> Description.HasDescription("")
            }
        }

        /**
         * Mirrors shortDesc but prefers the full text. For example, a present short with a missing
         * full still returns the short text rather than an empty one.
         */
        private fun longDesc(): Description.HasDescription {
            return when {
                shortDescription is Description.HasDescription && fullDescription is Description.HasDescription -> fullDescription
                shortDescription is Description.HasDescription && fullDescription is Description.NoDescription -> shortDescription
                shortDescription is Description.NoDescription && fullDescription is Description.HasDescription -> fullDescription
                else -> Description.HasDescription("")
            }
        }

        /**
         * Any status other than SHORT yields the long text.
         */
        fun description(
            status: DescriptionStatus,
        ): Description.HasDescription = if (status == DescriptionStatus.SHORT) shortDesc() else longDesc()
    }
}
