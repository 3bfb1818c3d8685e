/*
 * Gathers the event detail screen's user-action callbacks into one holder built through its
 * constructor, so views take a single parameter instead of many lambdas.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import com.callevik.android.features.socialgraph.ui.SocialGraphState

/**
 * Each callback is a property; onReadLessClicked alone is private, so holders of this object
 * cannot invoke it.
 */
internal class RebrandingEventDetailListeners(
    val onLocationClick: () -> Unit,
    val onGoodToKnowClick: () -> Unit,
    val onRefundPolicyClick: () -> Unit,
    val onFaqClick: (eventId: Int) -> Unit,
    val onReadModeClicked: () -> Unit,
    private val onReadLessClicked: () -> Unit,
    val onGoodToKnowPositionChanged: (scrollPosition: Float) -> Unit,
    val onCopyAddressClicked: (address: String) -> Unit,
    val onVerifiedBadgeClicked: () -> Unit,
    val onFriendsClicked: (socialGraphState: SocialGraphState?) -> Unit,
    val onSeeIfFriendsAreGoingClicked: () -> Unit
)
