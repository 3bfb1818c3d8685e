/*
 * Lists the effects the order confirmation screen can emit. Each one is also tagged
 * NavigationEffect or DomainEffect, and the tag picks which of the two handlers accepts it.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel

import com.callevik.android.shared.presentation.Effect

sealed class OrderConfirmationEffects : Effect {
    data object Close : OrderConfirmationEffects(), NavigationEffect
    data object GoToDiscover : OrderConfirmationEffects(), NavigationEffect
    class GoToOrderDetail(val order: String) : OrderConfirmationEffects(), NavigationEffect
    data object AddToCalendar : OrderConfirmationEffects(), NavigationEffect
    data object Share : OrderConfirmationEffects(), NavigationEffect
    data object SubscribeToEvents : OrderConfirmationEffects(), DomainEffect
    /**
     * Tagged as navigation, so the navigation handler performs the organizer bookmark update with
     * this follow value.
     */
    class FollowPressed(val follow: Boolean) : OrderConfirmationEffects(), NavigationEffect
}
