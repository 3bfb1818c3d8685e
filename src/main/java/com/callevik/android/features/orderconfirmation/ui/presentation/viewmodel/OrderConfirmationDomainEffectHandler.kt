/*
 * Turns domain effects of the order confirmation screen into a long-lived subscription. The
 * injected constructor takes the saved-user flow from the bookmark repository. Each update whose
 * profileId matches the organizer in the params goes back to the caller as a FollowReceived event.
 * Collection runs in the scope given at creation.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The primary constructor takes the flow itself, so the handler can be built without a repository;
 * the injected constructor below delegates to it.
 */
class OrderConfirmationDomainEffectHandler(
    private val savedUsers: Flow<SavedStateUser>,
    private val params: OrderConfirmationParams,
    private val scope: CoroutineScope
) {
    /**
     * Dagger supplies the repository, and Factory.create supplies params and scope; getSavedUser()
     * is called once here, so every subscription collects this same flow.
     */
    @AssistedInject
    constructor(
        bookmarkUserRepository: BookmarkUserRepository,
        @Assisted params: OrderConfirmationParams,
        @Assisted scope: CoroutineScope
    ) : this(
        bookmarkUserRepository.getSavedUser(),
        params,
        scope
    )

    internal fun handle(
        effect: DomainEffect,
        event: (OrderConfirmationEvents) -> Unit
    ) {
        // Only SubscribeToEvents is handled here; any other DomainEffect passed in does nothing.
        when (effect) {
            OrderConfirmationEffects.SubscribeToEvents -> subscribeToSavedEvents(event)
        }
    }

    private fun subscribeToSavedEvents(event: (OrderConfirmationEvents) -> Unit) {
        // Only params built from an event detail carry an organizer to match, so other params
        // start no collection.
        if (params !is OrderConfirmationParams.FromEventDetail) {
            return
        }
        // Each call launches a separate collector that runs until the scope is cancelled, so
        // handling SubscribeToEvents twice delivers each matching update twice.
        val organizerId = params.organizer.id
        // Only forward saved-state updates that concern this event's organizer
        savedUsers
            .filter { savedUser -> savedUser.profileId == organizerId }
            .onEach { saved ->
                event(OrderConfirmationEvents.FollowReceived(saved))
            }
            .launchIn(scope)
    }

    @AssistedFactory
    interface Factory {
        fun create(
            params: OrderConfirmationParams,
            scope: CoroutineScope
        ): OrderConfirmationDomainEffectHandler
    }
}
