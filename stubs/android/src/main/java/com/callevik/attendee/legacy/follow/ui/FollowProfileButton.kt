// PROBE (temporary): stands for com/callevik/attendee/legacy/follow/ui/FollowProfileButton.kt until its part lands
package com.callevik.attendee.legacy.follow.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.lifecycle.LifecycleOwner
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.profile.DestinationProfile

class FollowProfileButton(context: Context, attrs: AttributeSet?) : AppCompatToggleButton(context, attrs) {
    fun initialize(profile: DestinationProfile, category: AnalyticsCategory, locationOnPage: String?, viewLifecycleOwner: LifecycleOwner) {}
}
