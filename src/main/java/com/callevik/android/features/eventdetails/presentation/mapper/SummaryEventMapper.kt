/*
 * Maps a loaded event or a network failure into the summary screen's UI model; both results get a
 * nav bar whose back listener sends BackPressed through the given effect callback.
 */
package com.callevik.android.features.eventdetails.presentation.mapper

import com.callevik.android.features.eventdetails.domain.models.EventAbout
import com.callevik.android.features.eventdetails.presentation.SummaryErrors
import com.callevik.android.features.eventdetails.presentation.SummaryUiError
import com.callevik.android.features.eventdetails.presentation.SummaryUiModel
import com.callevik.android.features.eventdetails.presentation.viewmodel.SummaryEffects
import com.callevik.android.features.eventdetails.presentation.views.SimpleNavBarListeners
import com.callevik.android.features.eventdetails.presentation.views.SimpleNavBarState
import com.callevik.android.language.core.errors.NetworkFailure

/**
 * The callback is handed a function that yields BackPressed, not the effect itself; the about text
 * comes straight from the event's description.
 */
fun EventAbout.toUiModel(effect: (() -> SummaryEffects) -> Unit): SummaryUiModel {

    return SummaryUiModel(
        navBar = SimpleNavBarState(SimpleNavBarListeners { effect { SummaryEffects.BackPressed } }),
        aboutText = description
    )
}

/**
 * Every NetworkFailure maps to ConnectivityError, whatever its kind.
 */
fun NetworkFailure.toSummaryError(effect: (() -> SummaryEffects) -> Unit): SummaryUiError =
    SummaryUiError(
        navBar = SimpleNavBarState(SimpleNavBarListeners { effect { SummaryEffects.BackPressed } }),
        errorTextType = SummaryErrors.ConnectivityError
    )
