/*
 * Hosts the Compose review screen inside a ComposeView and applies the theme from an injected
 * night-mode check. It hands the screen its fragment-scoped view model, the nav controller, the
 * review token taken from the fragment arguments, and callbacks: going home finishes the hosting
 * activity, and URLs open in a custom tab.
 */
package com.callevik.android.reviews.presentation.screens.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.callevik.android.analytics.Develytics
import com.callevik.android.shared.presentation.navigation.ExternalNavigation
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ReviewFragment : Hilt_ReviewFragment() {

    /**
     * The viewModels() delegate scopes this instance to the fragment, so it survives configuration
     * changes.
     */
    internal val viewModel: ReviewViewModel by viewModels()

    @Inject
    lateinit var develytics: Develytics

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    @Inject
    internal lateinit var externalNavigation: ExternalNavigation
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            EBTheme(isNightModeEnabled()) {
                ReviewScreen(
                    navController = findNavController(),
                    viewModel = viewModel,
                    navigateToHome = { requireActivity().finish() },
                    reviewToken = requireArguments().getString("review_token"),
                    openUrl = { url ->
                        externalNavigation.openUrlInChromeCustomTab(url)
                    }
                )
            }
        }
    }
}
