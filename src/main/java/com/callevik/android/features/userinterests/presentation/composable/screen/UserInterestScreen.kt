/*
 * Renders the user interests screen from a view model. It requests the initial load once, then
 * collects the view model's state and effect streams. State picks what the parent view shows:
 * content, error or loading. User taps go back to the view model as events. One-off effects become
 * calls on the fragment listener, so navigation leaves this composable through the listener and
 * never directly.
 */
package com.callevik.android.features.userinterests.presentation.composable.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.callevik.android.features.userinterests.presentation.composable.view.UserInterestsContentView
import com.callevik.android.features.userinterests.presentation.composable.view.UserInterestsErrorView
import com.callevik.android.features.userinterests.presentation.composable.view.UserInterestsLoadingView
import com.callevik.android.features.userinterests.presentation.composable.view.UserInterestsParentView
import com.callevik.android.features.userinterests.presentation.fragment.UserInterestsEntryPoint
import com.callevik.android.features.userinterests.presentation.fragment.UserInterestsFragmentListener
import com.callevik.android.features.userinterests.presentation.model.SelectionType
import com.callevik.android.features.userinterests.presentation.model.UserInterestsEffect
import com.callevik.android.features.userinterests.presentation.model.UserInterestsEvent
import com.callevik.android.features.userinterests.presentation.model.UserInterestsState
import com.callevik.android.features.userinterests.presentation.viewmodel.UserInterestsViewModel
import com.callevik.android.ui.icons.EBCrossIcon

/**
 * Wires the view model to the stateless state renderer and the effect handler. The close icon is
 * built here as a composable slot, so the parent view never needs to know the entry point rules
 * for hiding it.
 */
@Composable
internal fun UserInterestsScreen(
    viewModel: UserInterestsViewModel,
    userInterestsFragmentListener: UserInterestsFragmentListener,
    entryPoint: UserInterestsEntryPoint,
    isOnboardingNavigationExperiment: Boolean,
    onScroll: (Int) -> Unit,
) {
    // Keyed on Unit, so this runs once per composition entry. After recreation it runs again, and
    // initOnce stops a second request to the same view model, while a view model recreated after
    // process restore still gets the request.
    LaunchedEffect(Unit) {
            viewModel.initOnce(UserInterestsEvent.GetUserInterests)
    }

    // Collecting without an initial value relies on the state being a StateFlow, so the first
    // frame already has a real state.
    val state by viewModel.state.collectAsState()
    // The effect stream needs an initial value. None is used, and it maps to a no-op below.
    val effect by viewModel.effect.collectAsState(initial = UserInterestsEffect.None)

    HandleUserInterestsState(
        state = state,
        onScroll = onScroll,
        closeAction = {
            if (!(entryPoint == UserInterestsEntryPoint.ONBOARDING && isOnboardingNavigationExperiment)) {
                EBCrossIcon(onClick = { viewModel.event(UserInterestsEvent.OnCloseClicked) })
            }
        },
        saveAction = {
            viewModel.event(UserInterestsEvent.OnSaveClicked)
        },
        categorySelectedAction = { category ->
            viewModel.event(UserInterestsEvent.SelectUserInterestCategory(category))
        },
        entryPoint = entryPoint,
    )

    HandleUserInterestsEffects(
        effect = effect,
        userInterestsFragmentListener = userInterestsFragmentListener,
    )
}

/**
 * Depends only on its arguments. Saving and the submission bar are enabled only in Content, and
 * both are forced off while loading or after an error.
 */
@Composable
internal fun HandleUserInterestsState(
    state: UserInterestsState,
    entryPoint: UserInterestsEntryPoint,
    closeAction: @Composable () -> Unit,
    saveAction: () -> Unit,
    categorySelectedAction: (SelectionType) -> Unit,
    onScroll: (Int) -> Unit,
) {
    UserInterestsParentView(
        canSave = when (state) {
            is UserInterestsState.Content -> state.content.canSave
            is UserInterestsState.Error -> false
            is UserInterestsState.Loading -> false
        },
        submissionBarVisible = when (state) {
            is UserInterestsState.Content -> state.content.categoriesSubmitted
            is UserInterestsState.Error -> false
            is UserInterestsState.Loading -> false
        },
        closeAction = closeAction,
        saveAction = saveAction,
        entryPoint = entryPoint,
        onScroll = onScroll,

    ) {
        // The when is exhaustive over the three states, so adding a new state forces a branch here
        // and in both flags above.
        when (state) {
            is UserInterestsState.Content -> UserInterestsContentView(
                state,
                categorySelectedAction = categorySelectedAction,
            )

            is UserInterestsState.Error -> UserInterestsErrorView(state)

            is UserInterestsState.Loading -> UserInterestsLoadingView()
        }
    }
}

@Composable
internal fun HandleUserInterestsEffects(
    effect: UserInterestsEffect,
    userInterestsFragmentListener: UserInterestsFragmentListener,
) {
    // Keyed on the effect value. A new effect restarts the block, but an effect equal to the
    // current one does not, so it will not fire twice.
    LaunchedEffect(effect) {
        when (effect) {
            UserInterestsEffect.None -> Unit
            UserInterestsEffect.Close -> userInterestsFragmentListener.close()
            is UserInterestsEffect.CloseAfterSuccessfulInterestsSave ->
                userInterestsFragmentListener.closeAfterInterestsSuccessfullySaved()
        }
    }
}
