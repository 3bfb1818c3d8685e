/*
 * Shows an organizer's review summary in a dialog. show() puts the organizer id into the arguments
 * and attaches a new instance. onCreateView reads that id back and passes it, with the view model,
 * to a Compose screen. URLs coming from the screen open in a Chrome custom tab, and each dismissal
 * records an analytics event.
 */
package com.callevik.attendee.event.ratingsummary

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.callevik.android.analytics.Analytics
import com.callevik.android.shared.presentation.navigation.ExternalNavigation
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.attendee.event.tracking.ListingAction
import com.callevik.attendee.event.tracking.ListingAnalyticsEvent
import com.callevik.platform.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val ORGANIZER_ID = "organizerId"

@AndroidEntryPoint
internal class BottomSheetReviewSummaryFragment : Hilt_BottomSheetReviewSummaryFragment() {

    companion object {
        fun show(
            organizerId: String,
            activity: FragmentManager?
        ) {
            // A null manager makes this a no-op, so nothing is created or shown.
            if (activity == null) return

            val bundle = Bundle().apply { putString(ORGANIZER_ID, organizerId) }

            BottomSheetReviewSummaryFragment().also { fragment ->
                fragment.arguments = bundle
                // The class name is used as the fragment tag, so every instance shown this way
                // shares one tag.
                fragment.show(activity, BottomSheetReviewSummaryFragment::class.java.name)
            }
        }
    }

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var externalNavigation: ExternalNavigation

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    @Inject
    internal lateinit var logger: Logger

    /**
     * The view model is scoped to this fragment, so it survives configuration changes but not the
     * fragment's removal.
     */
    internal val viewModel: RatingSummaryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            EBTheme(isNightModeEnabled()) {
                // If the id is absent, this falls back to an empty string. requireArguments still
                // throws when no arguments were set, as happens if the fragment is created without
                // show().
                val organizerId = requireArguments().getString(ORGANIZER_ID, "")

                ReviewSummaryScreen(
                    viewModel = viewModel,
                    organizerId = organizerId
                ) { url ->
                    externalNavigation.openUrlInChromeCustomTab(url)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on each dismissal, before the base class's dismiss handling.
        analytics.trackEvent(
            ListingAnalyticsEvent(ListingAction.RatingsModalClose)
        )

        super.onDismiss(dialog)
    }
}
