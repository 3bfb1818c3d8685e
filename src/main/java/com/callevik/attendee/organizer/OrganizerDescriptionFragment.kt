/*
 * Shows an organizer's description as HTML in the shared HTML screen base, with the profile's
 * display name as title and a fixed organizer label as subtitle. The profile arrives as a builder
 * extra and is restored as required instance state. The fetched description is kept as instance
 * state too. parentAvailable reports false until a description is stored.
 * updateDescriptionFromServer loads the text by the profile's public id and stores it for
 * getHtmlDescription.
 */
package com.callevik.attendee.organizer

import com.callevik.attendee.R
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.fragments.AbstractHtmlFragment
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.models.destination.DestinationProfile
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.shared.utilities.ScreenBuilder

/**
 * screenBuilder's putExtra and the InstanceState annotation use this one key for the profile.
 */
private const val PROFILE = "mDestinationProfile"

/**
 * Shows a WebView with pre-reformatted html from the BE.
 */
class OrganizerDescriptionFragment : AbstractHtmlFragment() {

    @InstanceState(required = true, value = PROFILE)
    private lateinit var destinationProfile: DestinationProfile

    @InstanceState
    internal var description: String? = null

    /**
     * Organizer name is displayed as a title.
     */
    override fun getTitle(): String {
        // Gives an empty title while the fragment has no context.
        return context?.let { destinationProfile.getDisplayName(it) }
            ?: ""
    }

    override fun getSubtitle(): String {
        return getString(R.string.destination_search_profile_type_organizer)
    }

    override fun getHtmlTemplate(): Nothing? {
        return null
    }

    override fun getHtmlDescription(): String {
        return description ?: ""
    }

    /**
     * Becomes true once any description is held, even an empty string from the server.
     */
    override fun parentAvailable() = description != null

    override suspend fun updateDescriptionFromServer() {
        val organizerService = AttendeeComponent.getComponent().organizerService
        // A null call ends the load with a RuntimeException and makes no request.
        val call = organizerService.getDescription(destinationProfile.publicObjectId)
            ?: throw RuntimeException(
                "SimpleCall<String> is null. Did you mock it properly? "
            )
        // If the network helper throws, the assignment is skipped and the previous description
        // stays.
        description = suspendingNetworkCall {
            call.execute()
        }
    }

    companion object {
        @JvmStatic
        fun screenBuilder(
            category: GACategory, profile: DestinationProfile
        ): ScreenBuilder = ScreenBuilder(OrganizerDescriptionFragment::class.java)
            .setGaCategory(category)
            .putExtra(PROFILE, profile)
    }
}
