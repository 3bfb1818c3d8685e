/*
 * Shows an organizer's HTML description on the shared HTML screen, taking its title from the
 * destination profile and fetching the description text from the organizer service. The profile
 * arrives as an extra that screenBuilder stores under the PROFILE key, and that same key names its
 * instance-state entry. The fetched description is also kept in instance state, and
 * parentAvailable reports whether it is already loaded.
 */
package com.callevik.attendee.legacy.organizer

import android.content.Context
import com.callevik.attendee.R
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.fragments.AbstractHtmlFragment
import com.callevik.attendee.legacy.network.OrganizerService
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.models.destination.DestinationProfile
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.utilities.ScreenBuilder
import kotlin.jvm.JvmStatic

/**
 * Used both by screenBuilder's putExtra and by the profile's InstanceState annotation, so changing
 * it changes the argument key and the saved-state key together.
 */
private const val PROFILE = "mDestinationProfile"

class OrganizerDescriptionFragment : AbstractHtmlFragment() {

    @InstanceState
    internal var description: String? = null

    @InstanceState(required = true, value = PROFILE)
    private lateinit var destinationProfile: DestinationProfile

    //region Abstract functions

    protected override fun getTitle(): String? {
        // When the fragment has no context, the title is an empty string and the profile's display
        // name is not read.
        val context: Context = context ?: return ""
        return destinationProfile.getDisplayName(context)
    }

    protected override fun getSubtitle(): String? {
        return getString(R.string.destination_search_profile_type_organizer)
    }

    protected override fun getHtmlDescription(): String? {
        return description ?: ""
    }

    protected override fun getHtmlTemplate(): Nothing? {
        return null
    }

    //endregion

    //region Abstract Functions

    protected override fun parentAvailable(): Boolean {
        // True once a description has been fetched or restored, since null means nothing is loaded
        // yet.
        return description != null
    }

    @Throws(ConnectionException::class)
    protected override suspend fun updateDescriptionFromServer() {
        val component = AttendeeComponent.getComponent()
        val organizerService: OrganizerService = component.organizerService

        // A null call fails with a RuntimeException rather than the declared ConnectionException.
        val call = organizerService.getDescription(destinationProfile.publicObjectId)
            ?: throw RuntimeException("SimpleCall<String> is null. Did you mock it properly? ")
        // The call's result replaces any description held before.
        description = suspendingNetworkCall { call.execute() }
    }

    //endregion

    companion object {
        //region Instantiation

        /**
         * Create the screen builder used to open an OrganizerDescriptionFragment.
         *
         * @param category The analytics category of the screen.
         * @param profile The destination profile of the organizer.
         * @return A screen builder loaded with the arguments for an OrganizerDescriptionFragment.
         */
        @JvmStatic
        fun screenBuilder(category: AnalyticsCategory, profile: DestinationProfile): ScreenBuilder {
            return ScreenBuilder(OrganizerDescriptionFragment::class.java)
                    .setAnalyticsCategory(category)
                    .putExtra(PROFILE, profile)
        }

        //endregion
    }

}
