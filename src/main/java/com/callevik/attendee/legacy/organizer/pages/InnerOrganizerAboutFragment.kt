/*
 * Shows an organizer's "About" page: an HTML description, optional social links and a report link,
 * fed by a view model that loads the profile by organizer id. The id is fetched in onCreate, and
 * the view model's state is collected once the view exists. Each emitted state becomes an error
 * screen with retry, a loading screen, or rendered content. The concrete OrganizerAboutFragment
 * nested at the end is what other screens open, through its screenBuilder.
 */
package com.callevik.attendee.legacy.organizer.pages

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.android.ui.webview.WebViewWithData
import com.callevik.attendee.databinding.OrganizerAboutFragmentBinding
import com.callevik.attendee.legacy.common.utilities.DestinationUtils
import com.callevik.attendee.legacy.organizer.viewModels.OrganizerAboutState
import com.callevik.attendee.legacy.organizer.viewModels.OrganizerAboutViewModel
import com.callevik.attendee.legacy.report.ReportFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class InnerOrganizerAboutFragment : CommonFragment<OrganizerAboutFragmentBinding>() {
    /**
     * Required instance state; its key must stay equal to the "organizerId" extra that
     * screenBuilder puts, or the fragment gets no id.
     */
    @InstanceState(value = "organizerId", required = true)
    private lateinit var organizerId: String

    private val organizerAboutViewModel: OrganizerAboutViewModel by viewModels()

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch starts before any view exists, so the result is delivered later through the
        // state flow that onViewCreated collects.
        organizerAboutViewModel.fetchProfile(organizerId)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrganizerAboutFragmentBinding {
        return OrganizerAboutFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // One parsed color is applied to the state layout, the linear layout and the links
        // container so they share a background.
        val color = Color.parseColor("#F5F5F0")
        binding.stateLayout.setBackgroundColor(color)
        binding.linearLayout.setBackgroundColor(color)
        binding.profileLinks.setBackgroundColor(color)

        // Collecting in the view lifecycle scope ties the collection to this view, so it ends when
        // the view is destroyed and restarts with a new one.
        organizerAboutViewModel.state
            .onEach(::onStateUpdated)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onStateUpdated(organizerAboutState: OrganizerAboutState) {
        // States that arrive while there is no binding are dropped without rendering.
        val binding = binding ?: return
        when (organizerAboutState) {
            is OrganizerAboutState.Error -> {
                // The retry action repeats the same fetch with the stored organizerId.
                binding.stateLayout.showNetworkError(organizerAboutState.error) {
                    organizerAboutViewModel.fetchProfile(organizerId)
                }
            }
            OrganizerAboutState.Loading -> {
                binding.stateLayout.showLoadingState()
            }
            is OrganizerAboutState.Content -> {
                // Content is filled in before the layout switches to its content state, so the
                // views already hold data when they become visible.
                renderProfile(organizerAboutState.organizer, organizerAboutState.description)
                binding.stateLayout.showContentState()
            }
        }
    }

    private fun renderProfile(profile: DestinationProfile, description: String) {
        val binding = binding ?: return
        renderDescription(description)
        renderSocialLinks(profile)

        // The listener is set again on every Content state, so it always captures the latest
        // profile.
        binding.reportProfileLink.setOnClickListener {
            ReportFragment
                .screenBuilder(profile, analyticsCategory)
                .open(activity)
        }
    }

    private fun renderDescription(description: String) {
        val binding = binding ?: return
        binding.webviewDescription.setContent {
            // Night mode is checked when the composable content is set, and the result picks the
            // theme for the description.
            EBTheme(isNightModeEnabled()) {
                Surface(modifier = Modifier.fillMaxSize()) {
                    WebViewWithData(
                        Modifier,
                        description,
                        true,
                    )
                }
            }
        }
    }

    private fun renderSocialLinks(profile: DestinationProfile) {
        val binding = binding ?: return
        // The heading and the links container are shown or hidden together, so a heading never
        // appears without links.
        if (profile.hasSocialLinks) {
            DestinationUtils.profileLinks(
                binding.profileLinks,
                profile,
                analyticsCategory
            )
            binding.profileSocialHeading.visibility = View.VISIBLE
            binding.profileLinks.visibility = View.VISIBLE
        } else {
            binding.profileSocialHeading.visibility = View.GONE
            binding.profileLinks.visibility = View.GONE
        }
    }

    @AndroidEntryPoint(InnerOrganizerAboutFragment::class)
    class OrganizerAboutFragment : Hilt_InnerOrganizerAboutFragment_OrganizerAboutFragment() {
        companion object {
            /**
             * Builds a screen for this fragment with the organizer-profile analytics category and
             * the organizer id as its "organizerId" extra.
             */
            fun screenBuilder(organizerId: String): ScreenBuilder {
                return ScreenBuilder(OrganizerAboutFragment::class.java)
                    .setAnalyticsCategory(AnalyticsCategory.ORGANIZER_PROFILE)
                    .putExtra("organizerId", organizerId)
            }
        }
    }
}
