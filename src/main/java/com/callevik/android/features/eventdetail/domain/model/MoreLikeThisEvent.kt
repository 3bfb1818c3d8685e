package com.callevik.android.features.eventdetail.domain.model

import com.callevik.android.features.socialgraph.core.domain.model.SocialGraph
import com.callevik.android.language.core.time.DateTimeRange
import com.callevik.features.ads.domain_models.AdsMetadata
import com.callevik.platform.models.domain.ImageResource

/** An event related to the one shown (or a promoted one, which carries its ads metadata). */
data class MoreLikeThisEvent(
    val id: String,
    val images: List<ImageResource>,
    val isOnline: Boolean,
    val name: String,
    val url: String,
    val isSaved: Boolean,
    val hostName: String,
    val date: String,
    val hostAvatar: String,
    val pricing: Pricing,
    val dateAndTime: DateTimeRange,
    val location: Venue,
    val attendeeCount: Int,
    val adsMetadata: AdsMetadata? = null,
    val category: String = "",
    val subcategory: String = "",
    val friends: SocialGraph = SocialGraph.NotLoaded,
) {
    /**
     * This event with the friends that go to it.
     */
    fun updateFriends(friends: SocialGraph): MoreLikeThisEvent = copy(friends = friends)
}
