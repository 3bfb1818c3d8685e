/*
 * Turns order confirmation events into new screen state and one-off effects, using MviViewModel
 * with the injected default dispatcher. A Load event records a screen view for two parameter
 * kinds, then builds the whole state from the parameters. The view model's event and effect
 * functions are passed into that state so it can raise events back. A follow press passes the
 * pressed value to toggleFollow, a failed response sets the flag back the other way, and a success
 * shows a toast that a later event hides. FetchFollow asks IsFollowed only once the organizer has
 * content, and feeds the answer back as another event.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.callevik.android.feature.bookmarks.domain.model.FailedFollow
import com.callevik.android.feature.bookmarks.domain.model.FailedUnfollow
import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.feature.bookmarks.domain.model.SuccessfulFollow
import com.callevik.android.feature.bookmarks.domain.model.SuccessfulUnfollow
import com.callevik.android.features.orderconfirmation.domain.analytics.OrderConfirmationAnalytics
import com.callevik.android.features.orderconfirmation.domain.follow.IsFollowed
import com.callevik.android.features.orderconfirmation.ui.presentation.views.OrderConfirmationOrganizerState
import com.callevik.android.shared.presentation.MviViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.callevik.android.di.DefaultDispatcher
import kotlinx.coroutines.CoroutineDispatcher

class OrderConfirmationViewModel @AssistedInject internal constructor(
    @Assisted initialState: OrderConfirmationState,
    @DefaultDispatcher dispatcher: CoroutineDispatcher,
    internal val analytics: OrderConfirmationAnalytics,
    private val isFollowed: IsFollowed
) : MviViewModel<OrderConfirmationState, OrderConfirmationEvents, OrderConfirmationEffects>(
    initialState = initialState,
    dispatcher = dispatcher
) {

    /**
     * Dagger supplies the injected dependencies, while the caller supplies only the initial state.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            initialState: OrderConfirmationState
        ): OrderConfirmationViewModel
    }

    companion object {

        /**
         * Wraps the assisted factory so ViewModelProvider can create this view model with a given
         * initial state; modelClass is not consulted, and the created view model is cast to T.
         */
        fun providesFactory(
            assistedFactory: Factory,
            initialState: OrderConfirmationState
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {

                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(
                        initialState = initialState
                    ) as T
                }
            }
        }
    }

    /**
     * Events with no branch here fall to the no-op case; SubscribeToEvents only emits the matching
     * effect and leaves state unchanged.
     */
    override suspend fun handleEvent(event: OrderConfirmationEvents) {
        when (event) {
            is OrderConfirmationEvents.Load -> onInfoReceived(event.info)
            is OrderConfirmationEvents.FollowPressed -> updateFollow(following = event.follow)
            is OrderConfirmationEvents.FollowReceived -> onFollowReceived(event.response)
            is OrderConfirmationEvents.HideFollowToast -> hideFollowToast()
            is OrderConfirmationEvents.FetchFollow -> fetchFollow()
            is OrderConfirmationEvents.OnFetchFollowSuccess -> updateFollow(following = event.following)
            OrderConfirmationEvents.SubscribeToEvents -> effect {
                OrderConfirmationEffects.SubscribeToEvents
            }

            else -> {
                /** No Op */
            }
        }
    }

    /**
     * Analytics runs before the state is replaced. FromTicketChanges supplies the event id
     * directly, while FromEventDetail takes it from its nested event. Other parameter kinds skip
     * tracking but still build state.
     */
    private fun onInfoReceived(info: OrderConfirmationParams) {
        when (info) {
            is OrderConfirmationParams.FromTicketChanges -> {
                analytics.trackScreen(orderId = info.order, eventId = info.event)
            }

            is OrderConfirmationParams.FromEventDetail -> {
                analytics.trackScreen(orderId = info.order, eventId = info.event.id)
            }

            else -> {
                /** No Op */
            }
        }
        state {
            info.toState(
                events = this@OrderConfirmationViewModel::event,
                effects = this@OrderConfirmationViewModel::effect,
                analytics = analytics
            )
        }
    }

    /**
     * FollowPressed and OnFetchFollowSuccess both use this method, so a user press and a fetched
     * value take the same toggleFollow path.
     */
    private fun updateFollow(following: Boolean) {
        state {
            state.value.toggleFollow(
                following = following,
                events = this@OrderConfirmationViewModel::event,
                effects = this@OrderConfirmationViewModel::effect
            )
        }
    }

    /**
     * A FailedFollow sets following back to false and a FailedUnfollow sets it back to true,
     * undoing the value set on press. Both successes only show the toast, and any other response
     * changes nothing.
     */
    private fun onFollowReceived(response: SavedStateUser) {
        when (response) {
            is FailedFollow -> state {
                state.value.toggleFollow(
                    following = false,
                    events = this@OrderConfirmationViewModel::event,
                    effects = this@OrderConfirmationViewModel::effect
                )
            }

            is FailedUnfollow -> state {
                state.value.toggleFollow(
                    following = true,
                    events = this@OrderConfirmationViewModel::event,
                    effects = this@OrderConfirmationViewModel::effect
                )
            }

            is SuccessfulFollow, is SuccessfulUnfollow -> state {
                state.value.showFollowToast(
                    events = this@OrderConfirmationViewModel::event
                )
            }

            else -> {
                /** No Op */
            }
        }
    }

    private fun hideFollowToast() {
        state {
            state.value.hideFollowToast()
        }
    }

    /**
     * If the organizer is not Content, no lookup is made and no event is sent. The result goes
     * through event rather than straight into state, so it reaches updateFollow by the same
     * handleEvent path as a press.
     */
    private suspend fun fetchFollow() {
        val organizer = state.value.organizer
        if (organizer is OrderConfirmationOrganizerState.Content) {
            val isFollowed = this.isFollowed(organizerId = organizer.id)
            event(
                event = OrderConfirmationEvents.OnFetchFollowSuccess(following = isFollowed)
            )
        }
    }
}
