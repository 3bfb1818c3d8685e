/*
 * Shows another user's destination profile as a row with a name, an image and a follow control,
 * and opens that profile's organizer screen when the row is tapped. Callers must call initialize
 * first, because profile is lateinit and every helper reads it. A null profile hides the row. So
 * does a profile whose publicObjectId matches the signed-in user's. The binding is inflated once
 * at construction and attached to this layout, and the name and image accessors read and write
 * through it.
 */
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.databinding.CommonProfileFollowRowComponentBinding
import com.callevik.attendee.legacy.common.utilities.DestinationProfileUtils
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics

class ProfileFollowRowComponent(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {
    /**
     * Set only by initialize. Reading it earlier throws UninitializedPropertyAccessException, and
     * both sameUser and the click listener read it.
     */
    lateinit var profile: DestinationProfile

    private val profileRowComponentBinding = CommonProfileFollowRowComponentBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A getter, so UserProfileSync is asked again on every access and sameUser compares against
     * the user signed in at that moment.
     */
    private val currentUser: UserProfile? get() = UserProfileSync.currentProfile(context)

    private var name: String
        get() = profileRowComponentBinding.profileName.text.toString()
        set(value) {
            profileRowComponentBinding.profileName.text = value
            requestLayout()
        }

    private val image: ImageView
        get() {
            return profileRowComponentBinding.profileImage
        }

    private val sameUser: Boolean
        get() = profile.publicObjectId == currentUser?.publicObjectId

    fun initialize(profile: DestinationProfile?, category: AnalyticsCategory, locationOnPage: String?, lifecycleOwner: LifecycleOwner) {
        // A null profile hides the row and leaves profile unset, so no click listener is attached
        // either.
        if (profile == null) {
            visibility = View.GONE
            return
        }

        this.profile = profile

        // setRowBehavior still runs after setProfileData has hidden the row for the signed-in
        // user, so the hidden row gets a click listener too.
        setProfileData(category, locationOnPage, lifecycleOwner)
        setRowBehavior(category)
    }

    private fun setProfileData(category: AnalyticsCategory, locationOnPage: String?, lifecycleOwner: LifecycleOwner) {
        // Hide this row when it shows the current user's own profile
        if (sameUser) {
            visibility = View.GONE
            return
        }

        name = profile.getDisplayName(context)
        DestinationProfileUtils.setProfileImage(image, profile)

        DestinationProfileUtils.transitionNameCompat(image, profile.profileImageName)
        DestinationProfileUtils.transitionNameCompat(image, profile.profileName)

        // The follow control gets the same analytics category and page location as the row, so its
        // events are tagged the same way.
        profileRowComponentBinding.follow.initialize(profile, category, locationOnPage, lifecycleOwner)
    }

    private fun setRowBehavior(category: AnalyticsCategory) {
        // The listener reads profile when it fires, so it uses whatever the last initialize call
        // stored.
        profileRowComponentBinding.root.setOnClickListener { view ->
            Analytics.logAnalyticsEvent(view.context, category, AnalyticsAction.VIEW_ORGANIZER, profile.name, null)

            InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(profile).open(view.context)
        }
    }
}
