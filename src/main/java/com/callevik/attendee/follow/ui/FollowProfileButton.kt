/*
 * Shows whether a destination profile is followed and sends taps to the main activity's save
 * handler. The button never flips its own state on a tap. initialize stores the profile, analytics
 * category and page location, then subscribes to a save-state LiveData from the local database.
 * The observer sets isChecked from the database row when one exists, and otherwise from the
 * profile's own isFollowedByYou. toggle reads the current LiveData value with the same fallback
 * and asks for the inverse. Taps do nothing until initialize has set up the LiveData.
 */
package com.callevik.attendee.follow.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.callevik.attendee.activities.InnerMainActivity
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.SaveState
import com.callevik.common.analytics.GACategory
import com.callevik.models.destination.DestinationProfile

class FollowProfileButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatToggleButton(context, attrs, defStyle) {

    private var category: GACategory? = null
    private var profile: DestinationProfile? = null
    private var followSaveState: LiveData<SaveState>? = null
    private var followSaveStateObserver: Observer<SaveState>? = null
    private var locationOnPage: String? = null

    /*
        Sets profile and category
        Sets object to be observed for follow state
     */
    fun initialize(
        profile: DestinationProfile,
        category: GACategory,
        locationOnPage: String?,
        viewLifecycleOwner: LifecycleOwner
    ) {
        setProfile(profile, category, locationOnPage)
        setObserver(viewLifecycleOwner, profile)
    }

    private fun setProfile(profile: DestinationProfile, category: GACategory, locationOnPage: String?) {
        this.profile = profile
        this.category = category
        this.locationOnPage = locationOnPage
    }

    /**
     * The old observer is removed first. Otherwise a button re-initialized with another profile
     * could still have its checked state changed by updates for the previous profile.
     */
    private fun setObserver(viewLifecycleOwner: LifecycleOwner, profile: DestinationProfile) {
        // remove prior observer
        if (followSaveState != null && followSaveStateObserver != null) {
            followSaveState!!.removeObserver(followSaveStateObserver!!)
        }

        // When isFollowedByYou is null, no new observer or LiveData is set up. toggle then does
        // nothing either, because its let on the same field is skipped.
        profile.isFollowedByYou?.also { backupState ->
            followSaveStateObserver = Observer { saveState ->
                if (saveState != null) {
                    // set follow state from DB
                    isChecked = saveState.state
                } else {
                    // if no state present use the profile's own follow state
                    isChecked = backupState
                }
            }

            // set up live data observation
            val followState = AttendeeRoom.instance.saveStateDao.isFollowed(profile)
            followSaveState = followState
            followState?.observe(viewLifecycleOwner, followSaveStateObserver!!)
        }
    }

    /*
        On toggle, invert current state, whether it came from database or the profile
     */
    override fun toggle() {
        // Because this override never calls super, a tap leaves isChecked as it is. The visible
        // state changes only when the database LiveData emits. For example, a stored row with
        // state true leads to performFollow(false).
        val followState = followSaveState ?: return
        val saveState = followState.value
        profile?.isFollowedByYou?.let { backupState ->
            if (saveState != null) {
                performFollow(!saveState.state)
            } else {
                performFollow(!backupState)
            }
        }
    }

    /*
        Perform follow and unfollow tap on main activity
     */
    private fun performFollow(isFollowed: Boolean) {
        // Both fields are set together in initialize, so these returns only matter when the button
        // was never initialized.
        val profile = profile ?: return
        val category = category ?: return
        InnerMainActivity.MainActivity.fromContextSafe(context)?.onSaveTapped(
            profile,
            category,
            profile.id,
            isFollowed,
            locationOnPage
        )
    }
}
