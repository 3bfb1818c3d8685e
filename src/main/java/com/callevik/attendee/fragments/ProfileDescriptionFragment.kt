/*
 * Shows an organizer's HTML description, titled with the profile's display name and subtitled as
 * an organizer. The profile is a required instance-state value read from the PROFILE argument.
 * updateDescriptionFromServer fetches the text by the profile's publicObjectId and stores it in
 * description, which is also kept as instance state.
 */
package com.callevik.attendee.fragments

import android.os.Parcelable
import com.callevik.attendee.R
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.common.utilities.InstanceState
import com.callevik.models.destination.DestinationProfile
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder

class ProfileDescriptionFragment : AbstractHtmlFragment() {
    @InstanceState(required = true, value = PROFILE) private lateinit var destinationProfile: DestinationProfile
    @InstanceState internal var description: String? = null

    override val htmlTemplate: Nothing?
        get() = null

    /**
     * Falls back to an empty title while no context is attached.
     */
    override fun getTitle() = context?.let { destinationProfile.getDisplayName(it) } ?: ""
    override fun getSubtitle() = getString(R.string.destination_search_profile_type_organizer)
    override fun getHtmlDescription() = description ?: ""
    /**
     * Reports the parent as available only after a description has been loaded or restored.
     */
    override fun parentAvailable() = description != null

    override suspend fun updateDescriptionFromServer() {
        description = AttendeeComponent.component.organizerService.getDescription(destinationProfile.publicObjectId).executeSuspending()
    }

    companion object {
        @JvmStatic
        fun screenBuilder(category: Analytics.GACategory, profile: DestinationProfile): ScreenBuilder =
            ScreenBuilder(ProfileDescriptionFragment::class.java).setGaCategory(category).putExtra(PROFILE, profile as Parcelable)
    }
}

private const val PROFILE = "mDestinationProfile"
