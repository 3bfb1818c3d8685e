/*
 * Bundles the views that show an organizer's profile, so the code that fills them can reach each
 * widget by name.
 */
package com.callevik.attendee.legacy.organizer

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.callevik.attendee.legacy.follow.ui.FollowProfileButton
import com.callevik.legacy.components.ui.CustomTypeFaceTextView

/**
 * Holds view references only and has no behaviour of its own; the caller supplies every widget.
 */
class OrganizerProfileView(
        val follow: FollowProfileButton,
        val profileImage: ImageView,
        val name: CustomTypeFaceTextView,
        val organizerFollowers: CustomTypeFaceTextView,
        val backgroundImage: ImageView,
        val organizerEvents: CustomTypeFaceTextView,
        val organizerEventsLabel: CustomTypeFaceTextView,
        val organizerFollowersLabel: CustomTypeFaceTextView,
        val followDescription: RelativeLayout,
        val statsDivider: View,
        val closeFollowDescriptionButton: ImageView
)
