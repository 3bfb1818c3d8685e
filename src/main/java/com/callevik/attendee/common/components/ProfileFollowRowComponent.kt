/*
 * Shows a row with a destination profile's name, image and follow control, and hides the row when
 * the profile is the signed-in user's own. Callers call initialize first: it stores the profile,
 * fills the views and sets a row click that logs an analytics event and opens the organizer
 * profile screen. initializeRating is separate and adds a Compose average-rating widget.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.rating.ratingaverage.AverageRatingComponent
import com.callevik.android.ui.rating.ratingaverage.model.RatingUI
import com.callevik.attendee.common.utilities.DestinationProfileUtils
import com.callevik.attendee.databinding.CommonProfileFollowRowComponentBinding
import com.callevik.attendee.organizer.InnerOrganizerProfileFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.models.common.UserProfile
import com.callevik.models.destination.DestinationProfile
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics

class ProfileFollowRowComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val profileRowComponentBinding: CommonProfileFollowRowComponentBinding =
        CommonProfileFollowRowComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read again on every access, so sameUser compares against whichever profile is signed in at
     * that moment.
     */
    private val currentUser: UserProfile?
        get() = UserProfileSync.currentProfile(context)

    private var name: String
        get() = profileRowComponentBinding.profileName.text.toString()
        set(value) {
            profileRowComponentBinding.profileName.text = value
            // A new name can change the text's width, so layout is requested again.
            requestLayout()
        }

    private val image: ImageView
        get() = profileRowComponentBinding.profileImage

    /**
     * Set by initialize; reading it earlier, through sameUser or the click handler, throws because
     * it is lateinit.
     */
    lateinit var profile: DestinationProfile
    private val sameUser: Boolean get() = profile.publicObjectId == currentUser?.publicObjectId

    fun initialize(
        profile: DestinationProfile?,
        category: GACategory,
        locationOnPage: String?,
        lifecycleOwner: LifecycleOwner
    ) {
        // A null profile leaves everything untouched: profile stays unset and no click listener is
        // added.
        profile ?: return
        // Assigned before the two helpers below because both read this property.
        this.profile = profile
        setProfileData(category, locationOnPage, lifecycleOwner)
        // Runs even when setProfileData has hidden the row, so a hidden row still gets its click
        // listener.
        setRowBehavior(category)
    }

    private fun setProfileData(
        category: GACategory,
        locationOnPage: String?,
        lifecycleOwner: LifecycleOwner
    ) {
        // Don't show this component for the same user
        if (sameUser) {
            this.visibility = View.GONE
            return
        }

        name = profile.getDisplayName(context)

        // Set the image and both of its transition names
        DestinationProfileUtils.setProfileImage(image, profile)
        DestinationProfileUtils.transitionNameCompat(image, profile.profileImageName)
        DestinationProfileUtils.transitionNameCompat(image, profile.profileName)

        profileRowComponentBinding.follow.initialize(profile, category, locationOnPage, lifecycleOwner)
    }

    fun initializeRating(
        ratingUI: RatingUI,
        nightMode: Boolean,
        onRatingSelected: () -> Unit
    ) {
        profileRowComponentBinding.profileName.maxLines = 1

        profileRowComponentBinding.rating.apply {
            visibility = View.VISIBLE
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view detaches, so it survives detach and reattach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EBTheme(nightMode) {
                    AverageRatingComponent(
                        ratingUI = ratingUI,
                        onClick = onRatingSelected
                    )
                }
            }
        }
    }

    private fun setRowBehavior(category: GACategory) {
        profileRowComponentBinding.root.setOnClickListener {
            Analytics.logGAEvent(
                context = it.context,
                category = category,
                action = GAAction.VIEW_ORGANIZER,
                label = profile.name,
                value = null
            )
            // Reads profile when the click happens, so it opens whichever profile was last
            // assigned.
            InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(profile)
                .open(it.context)
        }
    }
}
