/*
 * Retry callback that puts the state layout into its loading state, then asks the fragment to
 * fetch events again.
 */
package com.callevik.attendee.legacy.event

import com.callevik.attendee.databinding.EventDetailsFragmentBinding

private class RetryLoadEvents(
    private val binding: EventDetailsFragmentBinding,
    private val fragment: InnerEventDetailsFragment,
) : () -> Unit {
    override fun invoke() {
        binding.stateLayout.showLoadingState()
        fragment.getEvents(false)
    }
}
