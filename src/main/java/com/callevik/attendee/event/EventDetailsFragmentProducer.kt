/*
 * Wraps a fragment in a function that returns that same instance on each call.
 */
package com.callevik.attendee.event

import androidx.fragment.app.Fragment

class EventDetailsFragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
