/*
 * Lists the events the order confirmation screen reacts to, coming from user actions such as
 * FollowPressed and from the domain handler, which sends FollowReceived for each saved-state
 * update of the event's organizer.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.shared.presentation.Event

sealed class OrderConfirmationEvents : Event {
    class Load(
        val info: OrderConfirmationParams
    ) : OrderConfirmationEvents()
    data object SubscribeToEvents : OrderConfirmationEvents()
    /**
     * Carries the saved-state update unchanged from the filtered flow in the domain handler.
     */
    class FollowReceived(val response: SavedStateUser) : OrderConfirmationEvents()
    data object FetchFollow : OrderConfirmationEvents()
    data object HideFollowToast : OrderConfirmationEvents()
    class OnFetchFollowSuccess(val following: Boolean) : OrderConfirmationEvents()
    class FollowPressed(val follow: Boolean) : OrderConfirmationEvents()
}
