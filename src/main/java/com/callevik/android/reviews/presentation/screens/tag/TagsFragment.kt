/*
 * Shows the tags screen as a Compose view rather than an inflated layout. Hilt injects the logger
 * and night-mode check, and onCreateView passes them, the fragment's view model and values read
 * from the fragment arguments into TagsScreen inside the app theme.
 */
package com.callevik.android.reviews.presentation.screens.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.platform.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment for Tags.
 */
@AndroidEntryPoint(Fragment::class)
class TagsFragment : Hilt_TagsFragment() {
    @Inject
    internal lateinit var logger: Logger

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    /**
     * Created lazily on first access and retained across configuration changes.
     */
    internal val viewModel: TagsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            EBTheme(
                nightMode = isNightModeEnabled()
            ) {
                TagsScreen(
                        navController = findNavController(),
                        viewModel = viewModel,
                        navigateToHome = { requireActivity().finish() },
                        eventId = requireArguments().getString("event_id"),
                        eventName = requireArguments().getString("event_name", ""),
                        rating = requireArguments().getInt("rating"),
                        logger = logger,
                )
            }
        }
    }
}
