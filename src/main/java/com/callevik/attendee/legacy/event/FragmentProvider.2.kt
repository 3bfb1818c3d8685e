package com.callevik.attendee.legacy.event

import androidx.fragment.app.Fragment

/**
 * Wrapper around the fragment that conforms to the same lambda signature as the other providers
 */
class FragmentProvider(
        private val fragment: Fragment
) : () -> Fragment {
    /**
     * Always returns the same fragment instance given at construction.
     */
    override fun invoke(): Fragment = fragment
}
