package com.callevik.android.features.search.presentation.model.contract

import androidx.compose.ui.text.input.TextFieldValue
import com.callevik.android.features.search.domain.experiments.AdsSponsoredExperiment
import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel
import com.callevik.android.shared.presentation.State
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.features.ads.ui_models.PromotedEventUI

/**
 * The states the UI maps to.
 */
sealed class SearchState : State {
    /**
     * Network error
     */
    data class NetworkError(val searchFiltersUiModel: SearchFiltersUIModel) : SearchState()

    /**
     * Initial loading
     */
    data class InitialLoading(val interstitialAd: PromotedEventUI? = null) : SearchState()

    /**
     * Error
     */
    data object InitializationError : SearchState()

    /**
     * Loading
     */
    data class Loading(
        val searchFiltersUiModel: SearchFiltersUIModel,
        val interstitialAd: PromotedEventUI? = null,
        val isSearchBarFilterEnabled: Boolean
    ) : SearchState()

    /**
     * Content
     */
    data class Content(
        val eventCardModels: List<EventCardModel>,
        val isSearchBarFilterEnabled: Boolean,
        val sponsoredEvents: List<EventCardModel>,
        val endOfList: Boolean,
        val searchFiltersUiModel: SearchFiltersUIModel,
        val eventCount: Int,
        val interstitialAd: PromotedEventUI? = null,
        val sponsoredApproach: AdsSponsoredExperiment.SponsoredApproach
    ) : SearchState()

    /**
     * StatSigInitialization
     */
    data object StatSigInitialization : SearchState()

    /**
     * Searching
     *
     *  Holds the state shown before searching started in [previousState].
     */
    data class Searching(
        val textFieldValue: TextFieldValue,
        val previousSearchList: List<String>,
        val popularQueries: List<String>,
        val suggestedEvents: List<EventCardModel>,
        val previousState: SearchState
    ) : SearchState()
}
