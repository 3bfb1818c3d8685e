package com.callevik.attendee.event

import androidx.fragment.app.Fragment

/**
 * Supplies the given fragment.
 */
internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    /**
     * Returns the same fragment instance on every call.
     */
    override fun invoke() = fragment
}
