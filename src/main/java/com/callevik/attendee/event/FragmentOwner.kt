/*
 * Returns the same wrapped fragment each time it is invoked.
 */
package com.callevik.attendee.event

import androidx.fragment.app.Fragment

class FragmentOwner(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
