/*
 * Shows an organizer's summary, social links and report link from a profile that a view model
 * fetches by the organizer id kept in instance state. onCreate starts the fetch and onViewCreated
 * observes the result on the view lifecycle. The observer switches the state layout between
 * loading, a network error with retry, and content. On success the summary and social sections are
 * filled, or hidden when their data is absent. The nested Hilt entry-point subclass supplies the
 * screen builder that passes the id and analytics category.
 */
package com.callevik.attendee.organizer.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.callevik.attendee.common.utilities.DestinationUtils
import com.callevik.attendee.databinding.OrganizerAboutFragmentBinding
import com.callevik.attendee.organizer.OrganizerDescriptionFragment
import com.callevik.attendee.organizer.viewModels.OrganizerAboutViewModel
import com.callevik.attendee.report.ReportFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.models.destination.DestinationProfile
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.ScreenBuilder

import dagger.hilt.android.AndroidEntryPoint

abstract class InnerOrganizerAboutFragment : CommonFragment<OrganizerAboutFragmentBinding>() {
    private val organizerAboutViewModel: OrganizerAboutViewModel by viewModels()

    /**
     * Read from the "organizerId" key that screenBuilder puts; it is first used in onCreate, so it
     * must be filled by then or the lateinit access throws.
     */
    @InstanceState(required = true, value = "organizerId")
    private lateinit var organizerId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching here rather than in onViewCreated starts one load per fragment instance, not
        // one per view recreation.
        organizerAboutViewModel.fetchProfile(organizerId)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrganizerAboutFragmentBinding = OrganizerAboutFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to viewLifecycleOwner stops delivery once the view is destroyed, so no update
        // reaches a view that no longer exists.
        organizerAboutViewModel.destinationProfile.observe(viewLifecycleOwner, ::destinationProfileObserver)
    }

    private fun destinationProfileObserver(state: ResourceState<DestinationProfile>) {
        // With no live view there is nothing to update, so the state is dropped without error.
        val binding = getBinding() ?: return
        when (state) {
            is ResourceState.Error -> {
                // Retry reuses the same organizer id, so it repeats the original request.
                binding.stateLayout.showNetworkError(state.error) { organizerAboutViewModel.fetchProfile(organizerId) }
            }
            ResourceState.Running -> binding.stateLayout.showLoadingState()
            is ResourceState.Success -> {
                // Rendering comes before showContentState so the content is already filled when it
                // is shown.
                renderProfile(state.value)
                binding.stateLayout.showContentState()
            }
        }
    }

    private fun renderProfile(profile: DestinationProfile) {
        val binding = getBinding() ?: return
        renderSummary(profile)
        renderSocialLinks(profile)

        // Set again on every success, each time replacing the listener with one that carries the
        // newest profile.
        binding.reportProfileLink.setOnClickListener {
            ReportFragment.screenBuilder(profile, gaCategory).open(activity)
        }
    }

    private fun renderSummary(profile: DestinationProfile) {
        val binding = getBinding() ?: return
        // Only null hides the section; an empty summary still shows the text and the read-more
        // link.
        if (profile.summary != null) {
            binding.profileSummary.text = profile.summary
            binding.profileSummary.visibility = View.VISIBLE
            binding.profileSummaryReadMore.visibility = View.VISIBLE
            binding.profileSummaryReadMore.setOnClickListener {
                logGAEvent(GAAction.VIEW_FULL_DESCRIPTION)
                OrganizerDescriptionFragment.screenBuilder(gaCategory, profile).open(activity)
            }
        } else {
            binding.profileSummary.visibility = View.GONE
            binding.profileSummaryReadMore.visibility = View.GONE
        }
    }

    private fun renderSocialLinks(profile: DestinationProfile) {
        val binding = getBinding() ?: return
        if (profile.hasSocialLinks) {
            // Filling the links container is skipped entirely when the profile has no social
            // links.
            DestinationUtils.profileLinks(binding.profileLinks, profile, gaCategory)
            binding.profileSocialHeading.visibility = View.VISIBLE
            binding.profileLinks.visibility = View.VISIBLE
        } else {
            binding.profileSocialHeading.visibility = View.GONE
            binding.profileLinks.visibility = View.GONE
        }
    }

    /**
     * Only this concrete subclass carries the Hilt annotation; the abstract base cannot be
     * instantiated on its own.
     */
    @AndroidEntryPoint
    class OrganizerAboutFragment : InnerOrganizerAboutFragment() {
        companion object {
            fun screenBuilder(organizerId: String): ScreenBuilder =
                ScreenBuilder(OrganizerAboutFragment::class.java)
                    .setGaCategory(GACategory.ORGANIZER_PROFILE)
                    .putExtra("organizerId", organizerId)
        }
    }
}
