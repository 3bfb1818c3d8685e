/*
 * Prompts the user to pick a city or use their current location, greeting them by first name when
 * a profile is available. Picking a city opens LocationPickerFragment for a DISCOVERY_LOCATION
 * result, after which the feed screen chosen by FeedFragmentFactory opens as the main view. The
 * current-location path first runs the location permission request. Only when both permission and
 * settings succeed does it request a location fix, store CURRENT search parameters as the app
 * location and return them as this screen's result.
 */
package com.callevik.attendee.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.application.setAppLocation
import com.callevik.attendee.common.RootFragmentName
import com.callevik.attendee.common.ShowNavigation
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.FeedLocationFragmentBinding
import com.callevik.attendee.location.LocationPickerFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.models.common.UserProfile
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeedLocationFragment : Hilt_FeedLocationFragment<FeedLocationFragmentBinding>(), ShowNavigation {

    @Inject lateinit var feedFragmentFactory: FeedFragmentFactory

    /**
     * Assigned only in goBackWithLocation; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchParameters: SearchParameters

    /**
     * Looked up again on every access, and null while the fragment has no context.
     */
    private val loggedUser: UserProfile?
        get() {

            val context = context
            return context?.let { UserProfileSync.currentProfile(it) }

        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedLocationFragmentBinding {
        val fragmentFeedLocationBinding = FeedLocationFragmentBinding.inflate(inflater, container, false)
        // Without a context no strings can be resolved, so the binding comes back with no text and
        // no click listeners.
        val context = context ?: return fragmentFeedLocationBinding
        val firstName = loggedUser?.firstName
        // A profile with a first name gets the name-bearing greeting; a missing profile or a null
        // first name gets the generic one.
        fragmentFeedLocationBinding.userName.text =
            if (firstName != null) context.getString(R.string.feed_no_location_user_name, firstName)
            else context.getString(R.string.feed_no_location_no_user_name)

        fragmentFeedLocationBinding.chooseCity.setOnClickListener {
            logGAEvent(this@FeedLocationFragment, GAAction.TAP_PICK_A_CITY)
            // Opens the picker with fresh search parameters; its answer comes back through
            // onCommonResultSuccess as DISCOVERY_LOCATION.
            LocationPickerFragment.screenBuilder(gaCategory, SearchParameters())
                .openForResult(activity, RequestCode.DISCOVERY_LOCATION)
        }

        fragmentFeedLocationBinding.currentLocation.setOnClickListener {
            logGAEvent(this@FeedLocationFragment, GAAction.TAP_CURRENT_LOCATION)
            handleCurrentLocation()
        }

        return fragmentFeedLocationBinding
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("FeedLocation")
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        super.onCommonResultSuccess(requestCode, result)

        // A LOCATION_SERVICES result starts the permission flow again.
        if (requestCode == RequestCode.LOCATION_SERVICES) {
            handleCurrentLocation()
        } else if (requestCode == RequestCode.DISCOVERY_LOCATION && result is SearchParameters) {
            // Only the result's type is checked here; the feed is opened without reading the
            // picked parameters.
            feedFragmentFactory.screenBuilder().openAsMainView(context)
        } else {
            super.onCommonResultSuccess(requestCode, result)
        }
    }

    private fun handleCurrentLocation() {
        // The outcome of the permission request arrives in the onLocation callbacks further down.
        launchLocationPermissionRequest()
    }

    private fun goBackWithCurrentLocation() {
        // Requests a fix using the current permission state, then returns CURRENT search
        // parameters right after.
        locationViewModel.requestCurrentLocation(hasLocationPermission)
        goBackWithLocation(SearchParameters(
            searchType = SearchType.CURRENT
        ))
    }

    private fun goBackWithLocation(searchParameters: SearchParameters): Boolean {
        // While detached, the method returns false, so nothing is stored or delivered.
        if (activity == null) return false

        // Only a non-null location is added to the stored search locations.
        searchParameters.location?.let { location ->
            AttendeeRoom.getInstance().callevikLocationDao.addSearchLocation(location)
        }
        
        this.searchParameters = searchParameters
        
        // The field and the app-wide location are updated before the result is delivered.
        activity?.setAppLocation(searchParameters)
        
        goBackWithResult(this.searchParameters)
        return true
    }
    
    override fun getNameFragment(): RootFragmentName {
        return RootFragmentName.FEED
    }

    /**
     * This is the only path that reaches goBackWithCurrentLocation.
     */
    override fun onLocationPermissionsGrantedAndSettingsOk() {
        goBackWithCurrentLocation()
    }

    override fun onLocationPermissionsDenied() {
        // A denial is only logged; the screen stays open with no result.
        ELog.i("The user denied location permissions.")

    }

    override fun onLocationSettingsReconfigurationDeclined() {
        // A declined settings change is only logged; the screen stays open with no result.
        ELog.i("The user declined to correct location settings")

    }

    companion object {
        @JvmStatic
        fun screenBuilder(): ScreenBuilder {
            // Tags the screen with the HOME_FEED_EMPTY analytics category. JvmStatic lets Java
            // callers use it without going through Companion.
            return ScreenBuilder(FeedLocationFragment::class.java)
                .setGaCategory(GACategory.HOME_FEED_EMPTY)
        }
    }

}
