/*
 * Runs the review tag screen as an MVI view model. An Init event loads tag categories for an event
 * and rating, maps them to UI models and shows Content. Tag toggles edit a shared id list and the
 * hasSelectedTags flag. Send posts those ids with the stored eventId, and navigation happens
 * through one-shot effects. Init must arrive first, since eventId and the tag list are only filled
 * by it and by toggles and are read by every later action.
 */
package com.callevik.android.reviews.presentation.screens.tag

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.reviews.domain.model.TagsFailure
import com.callevik.android.reviews.domain.model.tag.Category
import com.callevik.android.reviews.domain.model.tag.SelectedEventTags
import com.callevik.android.reviews.domain.tracking.ReviewAction
import com.callevik.android.reviews.domain.tracking.ReviewAnalyticsEvent
import com.callevik.android.reviews.domain.tracking.ReviewDevelytics
import com.callevik.android.reviews.domain.tracking.ReviewScreen
import com.callevik.android.reviews.domain.tracking.invalidUIState
import com.callevik.android.reviews.domain.usecase.GetEventTags
import com.callevik.android.reviews.domain.usecase.SendEventTags
import com.callevik.android.reviews.presentation.contract.ReviewTagEffect
import com.callevik.android.reviews.presentation.contract.ReviewTagEvent
import com.callevik.android.reviews.presentation.contract.ReviewTagState
import com.callevik.android.reviews.presentation.contract.TagErrors
import com.callevik.android.reviews.presentation.screens.tag.views.models.TagUI
import com.callevik.android.reviews.presentation.screens.tag.views.models.toUI
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.platform.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class TagsViewModel @Inject constructor(
    private val getEventTags: GetEventTags,
    private val sendEventTags: SendEventTags,
    private val develytics: Develytics,
    private val analytics: Analytics,
    private val logger: Logger,
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : MviViewModel<
        ReviewTagState,
        ReviewTagEvent,
        ReviewTagEffect>(initialState = ReviewTagState.Loading, dispatcher) {

    /**
     * Holds an empty string until Init arrives or when Init carries a null id; the same value goes
     * into the submitted tags, the screen tracking and the confirmation effect.
     */
    internal var eventId: String = ""
        private set
    /**
     * Ids are kept in toggle order, for example selecting A then B gives [A, B], and deselecting A
     * leaves [B], so hasSelectedTags stays true.
     */
    internal val selectedTagsId = mutableListOf<String>()

    override suspend fun handleEvent(event: ReviewTagEvent) {
        when (event) {
            is ReviewTagEvent.Init -> {
                // Only the stored copy falls back to an empty string; the use case below still
                // receives the raw nullable id.
                eventId = event.eventId ?: ""
                getReviewEventTags(event.eventId, event.rating)
            }
            is ReviewTagEvent.SelectedTagChanged -> updateSelectedTags(event.tag)
            is ReviewTagEvent.SendReviewTag -> saveSelectedTags(event.rating)
            is ReviewTagEvent.SkipReviewTag -> {
                // Skipping only tracks and navigates, so any tags toggled so far are never sent.
                analytics.trackEvent(ReviewAnalyticsEvent(ReviewAction.SkipTags))
                navigateToReviewConfirmation(event.rating)
            }
            is ReviewTagEvent.DismissTags -> navigateToHomeScreen()
        }
    }

    private suspend fun getReviewEventTags(eventId: String?, rating: Int) {
        logger.i("TagsViewModel", "Get review tag")
        // Loading is set before the suspend call so the screen shows it while the request runs.
        state { ReviewTagState.Loading }
        // A Left result becomes the GET error state, and a Right result replaces the state with
        // fresh Content.
        when (val eTags = getEventTags(eventId, rating)) {
            is Either.Left -> handleError(eTags.value)
            is Either.Right -> handleGetEventTagsSuccess(eTags.value)
        }
    }

    private suspend fun saveSelectedTags(rating: Int) {
        logger.i("TagsViewModel", "Sending tags: $selectedTagsId")
        // On success this screen does not set a new state; it stays Loading while the confirmation
        // effect is emitted.
        state { ReviewTagState.Loading }
        val selectedEventTags = SelectedEventTags(eventId, selectedTagsId)

        when (val eTags = sendEventTags(selectedEventTags)) {
            is Either.Left -> handleError(eTags.value)
            is Either.Right -> navigateToReviewConfirmation(rating)
        }
    }

    private fun updateSelectedTags(tag: TagUI) {
        // tag.isSelected carries the new state chosen in the UI, so true means add and false means
        // remove; remove drops only the first matching id.
        if (tag.isSelected) {
            selectedTagsId.add(tag.tagId)
        } else {
            selectedTagsId.remove(tag.tagId)
        }
        logger.i("TagsViewModel", "Selected tagsUI: $selectedTagsId")
        state {
            // A toggle that arrives outside Content still changes the id list, but the state is
            // left as it is and an invalid-state error is reported.
            when (this) {
                is ReviewTagState.Content -> copy(hasSelectedTags = selectedTagsId.isNotEmpty())
                else -> {
                    develytics.trackError(invalidUIState("select tag"))
                    this
                }
            }
        }
    }

    private fun navigateToReviewConfirmation(rating: Int) {
        develytics.trackEvent(ReviewDevelytics.NavigateToConfirmation(moduleTag))
        effect { ReviewTagEffect.NavigateToReviewConfirmation(rating, eventId) }
    }

    private fun navigateToHomeScreen() {
        analytics.trackEvent(ReviewAnalyticsEvent(ReviewAction.CloseTags))
        develytics.trackEvent(ReviewDevelytics.NavigateToHome(moduleTag))
        effect { ReviewTagEffect.NavigateToHome }
    }

    private fun handleGetEventTagsSuccess(categoriesTags: List<Category>) {
        analytics.trackScreen(ReviewScreen.ReviewTags(eventId))
        develytics.trackEvent(ReviewDevelytics.GetTagsSuccess(moduleTag))
        val ui = categoriesTags.map { it.toUI() }
        state {
            // hasSelectedTags starts false here whatever selectedTagsId already holds.
            ReviewTagState.Content(
                categoriesUI = ui,
                hasSelectedTags = false
            )
        }
    }

    private fun handleError(error: TagsFailure) {
        // The two failure types map to separate error codes, so the UI can tell a failed load from
        // a failed submit.
        val reviewTagsError = when (error) {
            is TagsFailure.RetrieveTagsFailure -> ReviewTagState.Error(TagErrors.GET_REQUEST_ERROR)
            is TagsFailure.SubmitTagsFailure -> ReviewTagState.Error(TagErrors.POST_REQUEST_ERROR)
        }
        analytics.trackScreen(ReviewScreen.Error())
        // The TagErrors constant name becomes the error name, and the failure's class name goes
        // into info.
        develytics.trackError(
            Error.Parsing(
                name = reviewTagsError.error.name,
                feature = Feature.RatingsAndReviews,
                info = error::class.java.simpleName,
                throwable = Throwable(error.message)
            )
        )

        // The error state is set only after both tracking calls.
        state { reviewTagsError }
    }

    companion object {
        private const val moduleTag = "TagsViewModel"
    }
}
