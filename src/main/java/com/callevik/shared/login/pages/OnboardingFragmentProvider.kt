package com.callevik.shared.login.pages

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment that owns the view models.
 */
internal class OnboardingFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the same fragment instance passed at construction.
     */
    override fun invoke(): Fragment = fragment
}
