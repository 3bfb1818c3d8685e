/*
 * Drives the user interests screen through Loading, Content and Error states, starting in Loading.
 * A GetUserInterests event logs the screen and collects the interests load flow, and each emission
 * replaces the state with Content or Error. Later events act only on the current Content: a
 * category tap expands or collapses it, and a subcategory tap cycles its Selected value and
 * recomputes canSave. Save splits the subcategories into saved and unsaved tags, logs their
 * counts, runs the save flow and emits a close effect on success. The interestsHasChanged flag is
 * set during selection and read when the save succeeds.
 */
package com.callevik.android.features.userinterests.presentation.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.features.userinterests.R
import com.callevik.android.features.userinterests.domain.analytics.UserInterestsAnalytics
import com.callevik.android.features.userinterests.domain.analytics.UserInterestsScreen
import com.callevik.android.features.userinterests.domain.di.OnboardingInterestsExperimentLogger
import com.callevik.android.features.userinterests.domain.di.UserProfileInterestsExperimentLogger
import com.callevik.android.features.userinterests.domain.model.Failure
import com.callevik.android.features.userinterests.domain.model.category.Category
import com.callevik.android.features.userinterests.domain.model.tag.Tag
import com.callevik.android.features.userinterests.domain.usecase.CanSaveUserInterests
import com.callevik.android.features.userinterests.domain.usecase.LoadUserInterests
import com.callevik.android.features.userinterests.domain.usecase.SaveTags
import com.callevik.android.features.userinterests.presentation.fragment.UserInterestsEntryPoint
import com.callevik.android.features.userinterests.presentation.model.SelectionType
import com.callevik.android.features.userinterests.presentation.model.UserInterestsEffect
import com.callevik.android.features.userinterests.presentation.model.UserInterestsEvent
import com.callevik.android.features.userinterests.presentation.model.UserInterestsState
import com.callevik.android.features.userinterests.presentation.model.state.Selected
import com.callevik.android.features.userinterests.presentation.model.state.UserInterestsCategory
import com.callevik.android.features.userinterests.presentation.model.state.UserInterestsContent
import com.callevik.android.features.userinterests.presentation.model.state.UserInterestsError
import com.callevik.android.features.userinterests.presentation.model.state.UserInterestsSubCategory
import com.callevik.android.language.core.Either
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.platform.logger.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * entryPoint and analyticsCategory come per screen through Factory, while the other dependencies
 * are injected; entryPoint selects the analytics screen and the canSave rules below.
 */
internal class UserInterestsViewModel @AssistedInject constructor(
    private val loadUserInterests: LoadUserInterests,
    internal val canSaveUserInterests: CanSaveUserInterests,
    private val saveTags: SaveTags,
    private val analytics: UserInterestsAnalytics,
    private val logger: Logger,
    private val onboardingInterestsExperimentLogger: OnboardingInterestsExperimentLogger,
    private val userProfileInterestsExperimentLogger: UserProfileInterestsExperimentLogger,
    @Assisted @get:VisibleForTesting internal val entryPoint: UserInterestsEntryPoint,
    @Assisted private val analyticsCategory: AnalyticsCategory,
    @DefaultDispatcher dispatcher: CoroutineDispatcher,
) : MviViewModel<UserInterestsState, UserInterestsEvent, UserInterestsEffect>(
    UserInterestsState.Loading,
    dispatcher,
) {

    /**
     * Set to true the first time any subcategory moves to Saved and never reset here, so it stays
     * true even if that choice is later reverted; it is reported as userAnswered once the save
     * succeeds.
     */
    private var interestsHasChanged = false

    @AssistedFactory
    internal interface Factory {
        fun create(
            entryPoint: UserInterestsEntryPoint,
            analyticsCategory: AnalyticsCategory
        ): UserInterestsViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory in a ViewModelProvider.Factory so the lifecycle library can
         * build this ViewModel with the runtime entryPoint and analyticsCategory.
         */
        fun providesFactory(
            assistedFactory: Factory,
            entryPoint: UserInterestsEntryPoint,
            analyticsCategory: AnalyticsCategory
        ) =
            object : ViewModelProvider.Factory {
                // modelClass is never consulted, so the cast holds only when T is
                // UserInterestsViewModel or one of its supertypes.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(
                        entryPoint,
                        analyticsCategory
                    ) as T
                }
            }
    }

    @VisibleForTesting
    internal fun handleGetCategoriesResponse(
        response: Either<Failure, List<Category>>
    ) {
        // Runs once per emission of the load flow, so every emission replaces the whole state,
        // either with Error (offering Retry) or with fresh Content.
        when (response) {
            is Either.Left -> handleFailure()
            is Either.Right -> handleGetCategoriesSuccess(response.value)
        }
    }

    /**
     * Events not listed here fall into else and are ignored.
     */
    override suspend fun handleEvent(event: UserInterestsEvent) {
        when (event) {
            UserInterestsEvent.GetUserInterests -> init()
            // Retry reloads without logging the screen again, unlike GetUserInterests.
            UserInterestsEvent.Retry -> retry()
            is UserInterestsEvent.SelectUserInterestCategory -> handleCategorySelection(event.selectionType)
            UserInterestsEvent.OnSaveClicked -> handleOnSaveClicked()
            UserInterestsEvent.OnCloseClicked -> closeModal()
            else -> Unit
        }
    }

    private suspend fun init() {
        val analyticsInterestsScreen = when (entryPoint) {
            UserInterestsEntryPoint.ONBOARDING -> UserInterestsScreen.OnboardingInterests
            UserInterestsEntryPoint.TRUE_FEED -> UserInterestsScreen.HomeFeedInterests
            UserInterestsEntryPoint.USER_PROFILE -> UserInterestsScreen.UserProfile
        }
        analytics.trackScreen(analyticsInterestsScreen)
        // Logged for every entry point, not only USER_PROFILE.
        userProfileInterestsExperimentLogger.trackScreen(
            category = analyticsCategory.value,
        )
        getCategories()
    }

    private suspend fun retry() {
        getCategories()
    }

    /**
     * Moves Error or Content back to Loading, then collects the load flow in viewModelScope; each
     * call launches a new collector, and this method keeps no handle to earlier ones.
     */
    private suspend fun getCategories() {
        state {
            when (this) {
                is UserInterestsState.Content,
                is UserInterestsState.Error -> UserInterestsState.Loading

                // An already Loading state is returned unchanged.
                UserInterestsState.Loading -> this
            }
        }

        loadUserInterests(includeTags = true)
            .onEach { handleGetCategoriesResponse(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Maps domain categories to UI models and rebuilds Content from scratch, so any earlier
     * expansion or selection state is not carried over.
     */
    private fun handleGetCategoriesSuccess(categories: List<Category>) {
        state {
            val uiModels = categories.map { it.toUiModel() }
            UserInterestsState.Content(
                UserInterestsContent(
                    categories = uiModels,
                    canSave = if (entryPoint != UserInterestsEntryPoint.TRUE_FEED) {
                        // Outside TRUE_FEED, the initial canSave is computed with inOnboarding =
                        // true whatever the entry point is.
                        canSaveUserInterests(
                            interests = uiModels,
                            inOnboarding = true,
                        )
                    } else {
                        // TRUE_FEED starts with save disabled; it can only become true after a
                        // subcategory tap, where inOnboarding is passed as false.
                        false
                    },
                    categoriesSubmitted = false
                )
            )
        }
    }

    @VisibleForTesting
    internal fun handleFailure() {
        // The callToAction posts Retry, which goes back through handleEvent to getCategories and
        // shows Loading again.
        state {
            UserInterestsState.Error(
                UserInterestsError(
                    message = R.string.user_interests_error_text,
                    callToActionText = R.string.user_interests_error_call_to_action_text,
                    callToAction = { event(UserInterestsEvent.Retry) }
                )
            )
        }
    }

    private suspend fun handleCategorySelection(
        selectionType: SelectionType
    ) {
        // Category taps only expand or collapse, so canSave is carried over unchanged; subcategory
        // taps recompute it, with inOnboarding true for every entry point except TRUE_FEED.
        // categoriesSubmitted is reset to false on every tap.
        runIfContentState { content ->
            state {
                val updatedUseCases = copyForSelectionType(
                    categories = content.categories,
                    selectionType = selectionType,
                )

                UserInterestsState.Content(
                    UserInterestsContent(
                        categories = updatedUseCases,
                        canSave = if (selectionType is SelectionType.Subcategory) {
                            canSaveUserInterests(
                                updatedUseCases,
                                entryPoint != UserInterestsEntryPoint.TRUE_FEED,
                            )
                        } else {
                            content.canSave
                        },
                        categoriesSubmitted = false
                    )
                )
            }
        }
    }

    private suspend fun handleOnSaveClicked() {
        runIfContentState { content ->
            state {
                // categoriesSubmitted is set before the save starts. The tags are still read from the
                // captured content, which already holds the selection being saved.
                UserInterestsState.Content(content.copy(categoriesSubmitted = true))
            }

            // Only pending changes are sent. Example: A goes NoActionTaken(false) to Saved, B goes
            // NoActionTaken(true) to Unsaved, and C is untouched, which gives savedTags [A] and
            // unsavedTags [B], while C is left out.
            val savedTags = getSavedTags(content.categories)
            val unsavedTags = getUnsavedTags(content.categories)
            trackSavedAndUnsavedTags(savedTags, unsavedTags)

            // Each emission is handled: Left replaces the content with the Error state, and Right
            // logs the save and emits the close effect.
            saveTags(savedTags, unsavedTags)
                .onEach { result ->
                    when (result) {
                        is Either.Left -> handleFailure()
                        is Either.Right -> closeModalAfterSuccessfullySaved()
                    }
                }.launchIn(viewModelScope)
        }
    }

    private fun trackSavedAndUnsavedTags(
        savedTags: List<Tag>,
        unsavedTags: List<Tag>
    ) {
        // Example: two saved and zero unsaved logs only the save event with 2. Both lists empty
        // matches no branch and logs nothing.
        when {
            savedTags.isNotEmpty() && unsavedTags.isNotEmpty() -> {
                analytics.trackSaveInterests(
                    savedInterests = savedTags.size,
                    analyticsCategory = analyticsCategory,
                )
                analytics.trackUnsaveInterests(
                    unsavedInterests = unsavedTags.size,
                    analyticsCategory = analyticsCategory,
                )
            }
            unsavedTags.isEmpty() && savedTags.isNotEmpty() -> {
                analytics.trackSaveInterests(
                    savedInterests = savedTags.size,
                    analyticsCategory = analyticsCategory,
                )
            }
            // Only reached when savedTags is empty, because the earlier branches cover every case
            // where savedTags is non-empty.
            unsavedTags.isNotEmpty() -> {
                analytics.trackUnsaveInterests(
                    unsavedInterests = unsavedTags.size,
                    analyticsCategory = analyticsCategory,
                )
            }
        }
    }

    @VisibleForTesting
    internal fun closeModalAfterSuccessfullySaved() {
        // Onboarding also logs a next click; every entry point then logs the save and closes with
        // the success effect.
        when (entryPoint) {
            UserInterestsEntryPoint.ONBOARDING ->
                onboardingInterestsExperimentLogger.trackClickNext(
                    userAnswered = interestsHasChanged
                )

            UserInterestsEntryPoint.USER_PROFILE,
            UserInterestsEntryPoint.TRUE_FEED -> Unit
        }
        userProfileInterestsExperimentLogger.trackSave(
            userAnswered = interestsHasChanged,
            category = analyticsCategory.value,
        )
        effect {
            UserInterestsEffect.CloseAfterSuccessfulInterestsSave
        }
    }

    /**
     * Closes without saving; onboarding logs a skip, and every entry point logs the close before
     * emitting Close.
     */
    private fun closeModal() {
        analytics.trackClose(analyticsCategory)
        when (entryPoint) {
            UserInterestsEntryPoint.ONBOARDING ->
                onboardingInterestsExperimentLogger.trackClickSkip()

            UserInterestsEntryPoint.USER_PROFILE,
            UserInterestsEntryPoint.TRUE_FEED -> Unit
        }
        userProfileInterestsExperimentLogger.trackClose(
            category = analyticsCategory.value,
        )
        effect {
            UserInterestsEffect.Close
        }
    }

    /**
     * Reads state.value once and hands that snapshot to the callback; in any other state it only
     * logs, with the same message for both selection and save callers.
     */
    private suspend fun runIfContentState(callback: suspend (UserInterestsContent) -> Unit) {
        when (val state = state.value) {
            is UserInterestsState.Content -> callback.invoke(state.content)
            else -> logger.e(
                "UserInterestsViewModel",
                "Should only receive a category selection in content state"
            )
        }
    }

    /**
     * Flattens across categories in list order, keeping each category's subcategory order; the
     * same id appearing under two categories yields two tags.
     */
    private fun getSavedTags(categories: List<UserInterestsCategory>): List<Tag> {
        return categories.map { category ->
            getSavedSubcategoryIds(category.subCategories)
        }.flatten().map {
            Tag(it)
        }
    }

    /**
     * Keeps only subcategories whose pending state is Saved, meaning newly selected.
     */
    private fun getSavedSubcategoryIds(subCategories: List<UserInterestsSubCategory>): List<String> {
        return subCategories.filter {
            it.selected is Selected.Saved
        }.map {
            it.id
        }
    }

    private fun getUnsavedTags(categories: List<UserInterestsCategory>): List<Tag> {
        return categories.map { category ->
            getUnsavedSubcategoryIds(category.subCategories)
        }.flatten().map {
            Tag(it)
        }
    }

    /**
     * Keeps only subcategories whose pending state is Unsaved, meaning newly deselected.
     */
    private fun getUnsavedSubcategoryIds(subCategories: List<UserInterestsSubCategory>): List<String> {
        return subCategories.filter {
            it.selected is Selected.Unsaved
        }.map {
            it.id
        }
    }

    @VisibleForTesting
    internal fun copyForSelectionType(
        categories: List<UserInterestsCategory>,
        selectionType: SelectionType,
    ): List<UserInterestsCategory> {
        // A Category selection matches on its own id; a Subcategory selection needs parentId to
        // find the category and id to find the subcategory inside it.
        return when (selectionType) {
            is SelectionType.Category -> toggleExpanded(categories, selectionType.id)
            is SelectionType.Subcategory -> changeSelection(
                categories = categories,
                categoryId = selectionType.parentId,
                subcategoryId = selectionType.id
            )
        }
    }

    private fun toggleExpanded(
        categories: List<UserInterestsCategory>,
        categoryId: String
    ): List<UserInterestsCategory> {
        // Only the category with the matching id flips isExpanded, while the others are returned
        // as they are, so an unknown id leaves the list unchanged. Expanding logs a category
        // selected event and collapsing logs a deselected one, once per matching category.
        return categories.map { category ->
            if (category.id == categoryId) {
                val updatedExpanded = !category.isExpanded
                if (updatedExpanded) {
                    analytics.trackInterestCategorySelected(
                        interestCategoryName = category.name,
                        analyticsCategory = analyticsCategory,
                    )
                } else {
                    analytics.trackInterestCategoryDeselected(
                        interestCategoryName = category.name,
                        analyticsCategory = analyticsCategory,
                    )
                }
                category.copy(isExpanded = updatedExpanded)
            } else {
                category
            }
        }
    }

    private fun changeSelection(
        categories: List<UserInterestsCategory>,
        categoryId: String,
        subcategoryId: String
    ): List<UserInterestsCategory> {
        // Only the category matching parentId gets a new subcategory list; a subcategory id not
        // found under that parent changes nothing.
        return categories.map { category ->
            if (category.id == categoryId) {
                category.copy(subCategories = changeSelection(category.subCategories, subcategoryId))
            } else {
                category
            }
        }
    }

    private fun changeSelection(
        subCategories: List<UserInterestsSubCategory>,
        subcategoryId: String
    ): List<UserInterestsSubCategory> {
        return subCategories.map { subcategory ->
            if (subcategory.id == subcategoryId) {
                // The new state decides both the stored value and which analytics event fires.
                val newSelectionState = calculateSaveStatus(subcategory.selected)
                // isSelected reflects what the user now sees. Example: Saved tapped again becomes
                // NoActionTaken(false), which gives isSelected false and logs a deselect.
                val isSelected = when (newSelectionState) {
                    is Selected.NoActionTaken -> newSelectionState.isSelected
                    Selected.Saved -> {
                        // Moving to Saved is the only place that sets the changed flag.
                        interestsHasChanged = true
                        true
                    }
                    Selected.Unsaved -> {
                        false
                    }
                }
                if (isSelected) {
                    analytics.trackInterestSelected(
                        interestName = subcategory.name,
                        analyticsCategory = analyticsCategory,
                    )
                } else {
                    analytics.trackInterestDeselected(
                        interestName = subcategory.name,
                        analyticsCategory = analyticsCategory,
                    )
                }
                subcategory.copy(selected = newSelectionState)
            } else {
                subcategory
            }
        }
    }

    // Toggling a pending change reverts it to the original, untouched selection.
    private fun calculateSaveStatus(selected: Selected): Selected {
        // Worked cycles: NoActionTaken(true) goes to Unsaved and then back to NoActionTaken(true);
        // NoActionTaken(false) goes to Saved and then back to NoActionTaken(false). A subcategory
        // therefore never holds more than one pending change.
        return when (selected) {
            is Selected.NoActionTaken -> {
                if (selected.isSelected) {
                    Selected.Unsaved
                } else {
                    Selected.Saved
                }
            }
            Selected.Saved -> Selected.NoActionTaken(false)
            Selected.Unsaved -> Selected.NoActionTaken(true)
        }
    }
}
