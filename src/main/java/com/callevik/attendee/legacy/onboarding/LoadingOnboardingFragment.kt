/*
 * Acts as a pass-through loading screen that chooses and opens the first onboarding screen. It
 * shows a loading state, records that onboarding was seen, then waits until the experiment client
 * leaves its initializing state. It picks a screen from the experiment flags and the login state,
 * and opens it as a new stack. The follow-up screens live in static companion state, so
 * `screenBuilder` or `setNextScreens` must run before this fragment's view is created for them to
 * be used.
 */
package com.callevik.attendee.legacy.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.callevik.android.configuration.SdkStatus
import com.callevik.android.configuration.experiment.usecase.ObserveExperimentClientInitializationStatus
import com.callevik.attendee.databinding.FragmentLoadingOnboardingBinding
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.attendee.legacy.login.SplitLoginOnboardingFragment
import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled
import com.callevik.auth.Authentication
import com.callevik.features.onboarding.domain.experiment.OnboardingNavigationExperiment
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperiment
import com.callevik.features.onboarding.ui.presentation.view.OnboardingFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.flow.first

/**
 * This fragment exists solely to act as a pass-through, making decisions about what onboarding
 * screen to show based on different factors.
 */
@AndroidEntryPoint(CommonFragment::class)
class LoadingOnboardingFragment : Hilt_LoadingOnboardingFragment<FragmentLoadingOnboardingBinding>() {

    @Inject
    lateinit var isRebrandingEnabled: IsRebrandingEnabled

    @Inject
    lateinit var authentication: Authentication

    @Inject
    lateinit var onboardingOrderExperiment: OnboardingOrderExperiment

    @Inject
    lateinit var onboardingNavigationExperiment: OnboardingNavigationExperiment

    @Inject
    lateinit var observeExperimentClientInitializationStatus: ObserveExperimentClientInitializationStatus

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoadingOnboardingBinding {
        return FragmentLoadingOnboardingBinding.inflate(inflater, container, false).run {
            // The loading state is set at inflation so it stays visible while the choice below
            // waits on the experiment client.
            attendeeActivityStateLayout.showLoadingState()
            this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        openOnboarding()
    }

    /**
     * The seen flag is written before the suspending choice, so it is already set while the
     * experiment client is still initializing.
     */
    private fun openOnboarding() = launch {
        markOnboardingAsSeen()

        ScreenBuilder.openStack(requireContext(), listOf(chooseOnboardingStartingExperience()))
    }

    private fun markOnboardingAsSeen() {
        SettingsUtils.setBoolean(requireContext(), SettingsUtils.BooleanKey.SEEN_DESTINATION_ONBOARDING, true)
    }

    /**
     * Example: if the status is Ready, the order experiment is on and the navigation experiment is
     * off, the location screen is kept and passed through `authentication.onLogged`. If the status
     * ends as anything other than Ready, the location screen is returned unchanged.
     */
    private suspend fun chooseOnboardingStartingExperience(): ScreenBuilder {
        blockUntilExperimentClientIsInitialized()

        // set a default screen to show
        var screenToShow: ScreenBuilder = OnboardingLocationFragment.screenBuilder(
            searchParameters = SearchParameters(),
            showCurrentLocationButton = true,
            nextScreens = nextScreens
        )

        // if at least one of the "Onboarding x" experiments is enabled, then update
        // the screen to show.
        if (SdkStatus.Ready == observeExperimentClientInitializationStatus().value &&
            (onboardingOrderExperiment() || onboardingNavigationExperiment())
        ) {
            // The navigation experiment replaces the location screen, so the stored follow-up
            // screens are handed to `InnerMainActivity.MainActivity` instead. That hand-off is
            // skipped when the helper yields null.
            if (onboardingNavigationExperiment()) {
                nextScreens.nullIfNullOrEmpty()
                    ?.also { InnerMainActivity.MainActivity.setNextBranchIoScreen(it) }
                screenToShow = OnboardingFragment.screenBuilder()
            }

            // depending on the login state, either wrap the screen in the split login screen
            // or keep it as it is
            screenToShow = authentication.onLogged(
                { SplitLoginOnboardingFragment.screenBuilder(listOf(screenToShow), false, true) },
                { screenToShow }
            )
        }

        return screenToShow
    }

    /**
     * This only suspends until the first status that is not Initializing and discards it. Callers
     * must re-read the status, since it may not be Ready.
     */
    private suspend fun blockUntilExperimentClientIsInitialized() {
        this.observeExperimentClientInitializationStatus()
            .first { it != SdkStatus.Initializing }
    }

    companion object {

        /**
         * This is shared by every instance and read when the screen is chosen. Each call to
         * `setNextScreens` overwrites it, so the last caller's list is used.
         */
        private var nextScreens: List<ScreenBuilder> = listOf()

        fun setNextScreens(nextScreens: List<ScreenBuilder>) {
            LoadingOnboardingFragment.nextScreens = nextScreens
        }

        /**
         * The default empty list also clears any screens stored by an earlier call.
         */
        fun screenBuilder(
            nextScreens: List<ScreenBuilder> = listOf()
        ): ScreenBuilder {
            setNextScreens(nextScreens)
            // The returned builder targets this fragment with the ONBOARDING analytics category.
            // The follow-up screens travel only through the static field, not through this
            // builder.
            return ScreenBuilder(LoadingOnboardingFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.ONBOARDING)
        }
    }
}
