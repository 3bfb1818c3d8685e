/*
 * Hilt module, installed in the fragment component, that builds the onboarding ExternalNavigation
 * from the fragment's context. It then reuses that same binding for the interests feature's
 * InterestsExternalNavigation, which forwards openFeed to it.
 */
package com.callevik.attendee.legacy.bindings.onboarding.externalnavigation

import androidx.fragment.app.Fragment

import com.callevik.android.features.userinterests.domain.di.InterestsExternalNavigation
import com.callevik.features.onboarding.ui.navigation.ExternalNavigation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class ExternalNavigationModule {

    @Provides
    fun provideExternalNavigation(fragment: Fragment): ExternalNavigation {
        // requireContext throws if the fragment is not attached at the time this is resolved.
        return ExternalNavigationBinding(fragment.requireContext())
    }

    @Provides
    fun provideInterestsExternalNavigation(externalNavigation: ExternalNavigation): InterestsExternalNavigation {
        return object : InterestsExternalNavigation {
            override fun openFeed() = externalNavigation.openFeed()
        }
    }
}
