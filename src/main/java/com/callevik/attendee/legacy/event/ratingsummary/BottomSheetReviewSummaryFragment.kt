/*
 * Shows an organizer's rating summary in a Material bottom sheet whose content is drawn with
 * Compose. The companion show puts the organizer id in the fragment's arguments, and onCreateView
 * reads it back and passes it to ReviewSummaryScreen together with the view model. The screen is
 * themed by the night-mode setting. URLs the screen asks for open in a Chrome custom tab, and
 * closing the sheet logs an analytics event before the normal dismissal runs.
 */
package com.callevik.attendee.legacy.event.ratingsummary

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
import com.callevik.attendee.legacy.event.tracking.ListingAction
import com.callevik.attendee.legacy.event.tracking.ListingAnalyticsEvent
import com.callevik.platform.logger.Logger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates the base class, which fills the lateinit fields below when the fragment attaches,
 * before onCreateView or onDismiss can read them.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class BottomSheetReviewSummaryFragment : Hilt_BottomSheetReviewSummaryFragment() {

    internal val viewModel: RatingSummaryViewModel by viewModels()

    @Inject
    internal lateinit var externalNavigation: ExternalNavigation

    @Inject
    lateinit var logger: Logger

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EBTheme(isNightModeEnabled()) {
                    ReviewSummaryScreen(
                        viewModel = viewModel,
                        organizerId = requireArguments().getString("organizerId", ""),
                        openUrl = { url -> externalNavigation.openUrlInChromeCustomTab(url) }
                    )
                }
            }
        }
    }

    /**
     * Runs on every dismissal, whether by swipe, tapping outside or code, so the close event is
     * tracked once per closing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        analytics.trackEvent(ListingAnalyticsEvent(ListingAction.RatingsModalClose))
        super.onDismiss(dialog)
    }

    companion object {

        fun show(organizerId: String, activity: FragmentManager?) {
            // A null manager returns without showing anything or reporting an error.
            activity ?: return
            val bundle = Bundle()
                .apply {
                    putString("organizerId", organizerId)
                }

            val bottomSheetReviewSummary = BottomSheetReviewSummaryFragment()
                .apply {
                    arguments = bundle
                }

            // The class name serves as the fragment tag.
            bottomSheetReviewSummary.show(activity, BottomSheetReviewSummaryFragment::class.java.name)
        }
    }
}
