package com.callevik.attendee.legacy.bindings.onboarding.externalnavigation

import androidx.fragment.app.Fragment

import com.callevik.android.features.userinterests.domain.di.InterestsExternalNavigation
import com.callevik.features.onboarding.ui.navigation.ExternalNavigation

class ExternalNavigationModule {

    /**
     * requireContext throws if the fragment is not attached, so call this only while the fragment
     * is attached.
     */
    fun provideExternalNavigation(fragment: Fragment): ExternalNavigation {
        return ExternalNavigationBinding(fragment.requireContext())
    }

    /**
     * Adapts the onboarding ExternalNavigation to the interests feature's own interface, so both
     * features reach the same openFeed.
     */
    fun provideInterestsExternalNavigation(externalNavigation: ExternalNavigation): InterestsExternalNavigation {
        return object : InterestsExternalNavigation {
            override fun openFeed() = externalNavigation.openFeed()
        }
    }
}
