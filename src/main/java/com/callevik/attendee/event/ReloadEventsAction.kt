/*
 * Retry action that first switches the state layout to its loading state and then asks the
 * fragment to fetch events again, passing false.
 */
package com.callevik.attendee.event

import com.callevik.attendee.databinding.EventDetailsFragmentBinding

class ReloadEventsAction(
    private val binding: EventDetailsFragmentBinding,
    private val fragment: InnerEventDetailsFragment
) : () -> Unit {
    override fun invoke() {
        binding.stateLayout.showLoadingState()
        fragment.getEvents(false)
    }
}
