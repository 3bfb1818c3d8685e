/*
 * Performs the order confirmation screen's navigation effects. Plain routes go straight to the
 * external navigation. Calendar, share and follow need the event and organizer held by
 * FromEventDetail params, and for any other params they do nothing. Params are fixed at creation
 * through Factory. The coroutine scope comes with each handle call and is used only for the follow
 * update.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel

import com.callevik.android.features.orderconfirmation.di.FollowOrganizer
import com.callevik.android.features.orderconfirmation.ui.presentation.navigation.OrderConfirmationExternalNavigation

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OrderConfirmationNavigationEffectHandler @AssistedInject constructor(
    private val navigation: OrderConfirmationExternalNavigation,
    private val followOrganizer: FollowOrganizer,
    @Assisted private val params: OrderConfirmationParams
) {

    fun handle(
        scope: CoroutineScope,
        effect: NavigationEffect
    ) {
        when (effect) {
            OrderConfirmationEffects.Close -> {
                navigation.goBack()
            }
            OrderConfirmationEffects.GoToDiscover -> {
                navigation.goToDiscover()
            }
            is OrderConfirmationEffects.GoToOrderDetail -> {
                navigation.goToOrderDetails(effect.order)
            }
            OrderConfirmationEffects.AddToCalendar -> {
                // The smart cast works because params is a private val; with other params
                // AddToCalendar is ignored.
                if (params is OrderConfirmationParams.FromEventDetail) {
                    navigation.addToCalendar(params.event.scheduleable)
                }
            }
            OrderConfirmationEffects.Share -> {
                if (params is OrderConfirmationParams.FromEventDetail) {
                    navigation.share(params.event.shareable)
                }
            }
            is OrderConfirmationEffects.FollowPressed -> {
                if (params is OrderConfirmationParams.FromEventDetail) {
                    // The bookmark update runs in a new coroutine on the caller's scope, so handle
                    // returns before it finishes and the update is tied to that scope's lifetime.
                    scope.launch {
                        followOrganizer.updateOrganizerToBookmarks(
                            params.organizer.id,
                            params.organizer.name,
                            effect.follow
                        )
                    }
                }
            }
        }
    }

    /**
     * Dagger fills navigation and followOrganizer; callers supply only params.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            params: OrderConfirmationParams
        ): OrderConfirmationNavigationEffectHandler
    }
}
