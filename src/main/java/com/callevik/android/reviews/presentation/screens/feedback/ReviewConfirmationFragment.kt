/*
 * Hosts the review confirmation Compose screen in a fragment, themed by the injected night-mode
 * check, and feeds it the rating and event id from the arguments plus a callback that finishes the
 * activity.
 */
package com.callevik.android.reviews.presentation.screens.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ReviewConfirmationFragment : Hilt_ReviewConfirmationFragment() {

    internal val viewModel by viewModels<ReviewConfirmationViewModel>()

    /**
     * Set by Hilt when the fragment attaches, which comes before onCreateView, so it is ready when
     * the content is set.
     */
    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EBTheme(isNightModeEnabled()) {
                    // requireArguments throws when there are no arguments; a missing rating gives
                    // 0 and a missing event_id gives null.
                    ReviewConfirmationScreen(
                        viewModel = viewModel,
                        navigateToHome = { requireActivity().finish() },
                        rating = requireArguments().getInt("rating"),
                        eventId = requireArguments().getString("event_id")
                    )
                }
            }
        }
    }
}
