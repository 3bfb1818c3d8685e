/*
 * Lists the secondary screens the event detail can show. Cases with no data are singleton data
 * objects, while the rest carry an event id, a FAQ index or a social-graph state.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.socialgraph.state.InviteToConnectState
import com.callevik.android.features.socialgraph.state.InviteToFindFriendsState
import com.callevik.android.features.socialgraph.ui.SocialGraphState

/**
 * Because the class is sealed, every subclass is declared here, so a when over this type can be
 * exhaustive without an else branch.
 */
internal sealed class SecondaryScreenContent {
    data object Description : SecondaryScreenContent()
    data object Location : SecondaryScreenContent()
    data object GoodToKnow : SecondaryScreenContent()
    data object RefundPolicy : SecondaryScreenContent()
    /**
     * As data classes, two cases holding the same value are equal; for example Faq(2) equals
     * another Faq(2).
     */
    data class Faq(val index: Int) : SecondaryScreenContent()
    data object VerifiedBadge : SecondaryScreenContent()
    data class MoreInfoAds(val eventId: String) : SecondaryScreenContent()
    data class ReportEventAds(val eventId: String) : SecondaryScreenContent()
    data class ReportEventAdsDetails(val eventId: String) : SecondaryScreenContent()
    data class SocialGraph(val state: SocialGraphState) : SecondaryScreenContent()
    /**
     * This case and the next two each accept only one named subtype of their state type, so no
     * other state from those hierarchies can be wrapped.
     */
    data class FindFriends(val state: InviteToFindFriendsState.DisplayInvite) : SecondaryScreenContent()
    data class InviteToConnect(val state: InviteToConnectState.DisplayInvite) : SecondaryScreenContent()
    data class InviteToFindFriendsOnFollow(val state: InviteToConnectState.DisplayLoadFriendsOnFollowSent) :
        SecondaryScreenContent()
}
