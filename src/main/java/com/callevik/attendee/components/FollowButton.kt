/*
 * A toggle that mirrors a profile's follow state from the database and forwards taps to the main
 * activity instead of flipping itself. initialize must run first: it stores the profile and
 * analytics details and subscribes to a LiveData of the save state, whose observer sets isChecked.
 * toggle reads that same LiveData, so the checked state changes only once the observed value does.
 */
package com.callevik.attendee.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ToggleButton

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.callevik.attendee.activities.MainActivity
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.SaveState
import com.callevik.models.destination.DestinationProfile
import com.callevik.shared.utilities.Analytics

class FollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ToggleButton(context, attrs, defStyleAttr, defStyleRes) {

    private var followSaveState: LiveData<SaveState>? = null
    private var observer: Observer<SaveState>? = null

    private var profile: DestinationProfile? = null
    private var category: Analytics.GACategory? = null
    private var locationOnPage: String? = null

    fun initialize(
        profile: DestinationProfile,
        category: Analytics.GACategory,
        locationOnPage: String,
        viewLifecycleOwner: LifecycleOwner
    ) {
        setProfile(profile, category, locationOnPage)
        setObserver(viewLifecycleOwner, profile)
    }

    private fun setProfile(profile: DestinationProfile, category: Analytics.GACategory, locationOnPage: String) {
        this.profile = profile
        this.category = category
        this.locationOnPage = locationOnPage
    }

    private fun setObserver(viewLifecycleOwner: LifecycleOwner, profile: DestinationProfile) {
        // Detaches the previous observer from the previous LiveData, so re-initializing, for
        // example for another profile, does not leave an old subscription updating this button.
        followSaveState?.run {
            observer?.apply {
                this@run.removeObserver(this)
            }
        }

        observer = Observer {
            // A null value falls back to the flag carried by the profile itself.
            if (it != null) {
                isChecked = it.state
            } else {
                isChecked = profile.isFollowedByYou
            }
        }
        // If the DAO returns null, followSaveState stays null and toggle does nothing.
        followSaveState = AttendeeRoom.getInstance().saveStateDao.isFollowed(profile)?.apply {
            observe(viewLifecycleOwner, observer!!)
        }
    }

    override fun toggle() {
        // super.toggle() is never called. The request goes out with the opposite of the current
        // state, so a stored state of true sends false. Without a stored value, the profile's
        // isFollowedByYou is inverted instead.
        followSaveState?.let { liveState ->
            val saveState: SaveState? = liveState.value
            profile?.let { profile ->
                category?.let { category ->
                    locationOnPage?.let { locationOnPage ->
                        if (saveState != null) {
                            MainActivity.fromContext(context).onSaveTapped(
                                profile,
                                category,
                                profile.id,
                                !saveState.state,
                                locationOnPage
                            )
                        } else {
                            MainActivity.fromContext(context).onSaveTapped(
                                profile,
                                category,
                                profile.id,
                                !profile.isFollowedByYou,
                                locationOnPage
                            )
                        }
                    }
                }
            }
        }
    }
}
