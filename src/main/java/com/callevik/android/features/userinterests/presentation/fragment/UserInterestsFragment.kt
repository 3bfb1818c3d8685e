/*
 * Hosts the user-interests Compose screen inside a view-binding layout and wires it to an injected
 * view model, navigation, theme and experiment dependencies. Subclasses choose the entry point and
 * the listener that handles closing; both are passed into the screen, and the entry point also
 * goes to the view model factory.
 */
package com.callevik.android.features.userinterests.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.callevik.android.analytics.Develytics
import com.callevik.android.features.userinterests.databinding.FragmentUserInterestsBinding
import com.callevik.android.features.userinterests.domain.di.InterestsExternalNavigation
import com.callevik.android.features.userinterests.domain.di.OnboardingInterestsExperimentLogger
import com.callevik.android.features.userinterests.domain.di.OnboardingInterestsNavigationExperiment
import com.callevik.android.features.userinterests.presentation.composable.screen.UserInterestsScreen
import com.callevik.android.features.userinterests.presentation.viewmodel.UserInterestsViewModel
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.shared.fragments.CommonFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CommonFragment::class)
abstract class UserInterestsFragment : Hilt_UserInterestsFragment<FragmentUserInterestsBinding>() {

    /**
     * Inflates without attaching to the container, then sets the Compose content inside the
     * inflated binding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentUserInterestsBinding.inflate(inflater, container, false).apply {

        userInterestsComposeContainer.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, tying it to
            // the view rather than to the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Makes transitions treat the container as one unit instead of animating its children
            // separately.
            isTransitionGroup = true

            setContent {
                EBTheme(nightMode = isNightModeEnabled()) {
                    // Scroll offsets reach onScroll only when this is the onboarding subclass;
                    // other entry points drop them.
                    UserInterestsScreen(
                        viewModel = viewModel,
                        userInterestsFragmentListener = userInterestsFragmentListener,
                        entryPoint = entryPoint,
                        isOnboardingNavigationExperiment = onboardingNavigationExperiment(),
                        onScroll = { scrollOffset -> if (this@UserInterestsFragment is OnboardingUserInterestsFragment) onScroll(scrollOffset) }
                    )
                }
            }
        }
    }

    @Inject
    internal lateinit var viewModelFactory: UserInterestsViewModel.Factory

    /**
     * Built lazily on first access; the factory reads the injected viewModelFactory and the
     * subclass's entryPoint, so viewModel must not be touched before injection.
     */
    internal val viewModel: UserInterestsViewModel by viewModels {
        UserInterestsViewModel.providesFactory(viewModelFactory, entryPoint, analyticsCategory)
    }

    @Inject
    internal lateinit var interestsExternalNavigation: InterestsExternalNavigation

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    @Inject
    internal lateinit var onboardingNavigationExperiment: OnboardingInterestsNavigationExperiment

    @Inject
    lateinit var onboardingInterestsExperimentLogger: OnboardingInterestsExperimentLogger

    @Inject
    internal lateinit var develytics: Develytics

    /**
     * Also decides which view model is built, since it is passed to the factory.
     */
    internal abstract val entryPoint: UserInterestsEntryPoint

    abstract val userInterestsFragmentListener: UserInterestsFragmentListener
}
