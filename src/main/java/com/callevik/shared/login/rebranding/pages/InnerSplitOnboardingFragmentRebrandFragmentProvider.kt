/*
 * Wraps one fragment as a function value that returns it on each call.
 */
package com.callevik.shared.login.rebranding.pages

import androidx.fragment.app.Fragment

class InnerSplitOnboardingFragmentRebrandFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
