/*
 * Lays out the search screen as a full-size Box holding a Column and, when a promoted event is
 * given, an interstitial overlay drawn after it. The Column stacks the search text field, a
 * caller-supplied toolbar slot and a LazyColumn whose rows come from the caller. The function
 * keeps no state of its own: text, scroll position and focus arrive as parameters, and each user
 * action goes straight to the matching callback. A date formatter built in the body turns the
 * promoted event's date range into the overlay's date text.
 */
package com.callevik.android.features.search.presentation.composable.view.parent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.callevik.android.features.search.R
import com.callevik.android.features.search.presentation.composable.view.SearchTextFieldView
import com.callevik.android.features.search.presentation.model.state.SearchTextFieldContent
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.ads.InterstitialAdScreen
import com.callevik.android.ui.ads.InterstitialInfo
import com.callevik.android.ui.time.DateTimeFormatterConfig
import com.callevik.android.ui.time.EBDateTimeFormatter
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.features.ads.ui_models.PromotedEventUI

/**
 * The caller decides which rows the list shows through searchChildView, which runs in
 * LazyListScope; interstitialAd defaults to null, and then no overlay is composed at all.
 */
@Composable
internal fun SearchParentView(
    textFieldValue: TextFieldValue,
    verticalLazyListState: LazyListState,
    focusRequester: FocusRequester,
    isSearchBarFilterEnabled: Boolean,
    searchbarClickedAction: () -> Unit,
    filterPillClickedAction: () -> Unit,
    cancelButtonClickedAction: () -> Unit,
    closeIconClickedAction: () -> Unit,
    searchSubmittedAction: (String) -> Unit,
    searchQueryChangedAction: (TextFieldValue) -> Unit,
    toolbarBottom: @Composable () -> Unit,
    cancelVisible: Boolean,
    searchEnabled: Boolean,
    interstitialAd: PromotedEventUI? = null,
    onInterstitialShown: (String) -> Unit,
    onInterstitialClose: () -> Unit,
    onInterstitialEventClick: (String) -> Unit,
    searchChildView: LazyListScope.() -> Unit,
) {
    // Created anew on every recomposition rather than remembered; it is used only when
    // interstitialAd has a non-null dateTimeRange.
    val formatter = EventDateTimeFormatter(
        ebDateTimeFormatter = EBDateTimeFormatter(
            config = object : DateTimeFormatterConfig {
                // Always returns true, so the overlay date is formatted with 24-hour times;
                // nothing here consults a user or device preference.
                override fun is24HsFormatEnabled(): Boolean = true
            },
        ),
    )
    // Box draws its children in order, so the interstitial placed after the Column is drawn on top
    // of the search content; TopStart pins any child smaller than the box to the top-left corner.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The themed background is painted on the Column, so the overlay, when present, is drawn
        // over it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = EBTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The submit lambda ignores the field's own state and sends textFieldValue.text from
            // this composition, so after the caller feeds back a typed value such as "jazz",
            // submitting calls searchSubmittedAction("jazz").
            SearchTextFieldView(
                params = SearchTextFieldContent(
                    textFieldTitle = stringResource(R.string.search_screen_search_bar_text),
                    textFieldValue = textFieldValue,
                    cancelButtonText = stringResource(R.string.cancel_text),
                    cancelVisible = cancelVisible,
                    enabled = searchEnabled,
                    isSearchBarFilterEnabled = isSearchBarFilterEnabled,
                    onInputTextChanged = searchQueryChangedAction,
                    closeIconClickedAction = closeIconClickedAction,
                    searchBarClickedAction = searchbarClickedAction,
                    cancelButtonClickedAction = cancelButtonClickedAction,
                    searchSubmittedAction = {
                        searchSubmittedAction(
                            textFieldValue.text,
                        )
                    },
                ),
                requester = focusRequester,
                filterPillClickedAction = filterPillClickedAction,
            )
            // Composed between the search field and the list, so whatever it draws sits directly
            // above the results.
            toolbarBottom()
            // The scroll state comes from the caller, so the list position is kept and can be
            // changed outside this function.
            LazyColumn(
                state = verticalLazyListState,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = searchChildView,
            )
        }
        // Shown above the search content when a promoted event is available
        interstitialAd?.let { ad ->
            InterstitialAdScreen(
                interstitialInfo = InterstitialInfo(
                    eventId = ad.id,
                    imageResource = ad.imageResource,
                    organizerName = ad.organizer.name ?: "",
                    organizerFollowers = ad.organizer.creatorFollowerCount ?: 0,
                    date = ad.schedule.dateTimeRange?.let {
                        // hideStartTime is false, so the start time stays in the text. When the
                        // event has no date range, the date falls back to an empty string, just as
                        // a missing organizer name gives "" and missing follower counts give 0.
                        formatter.formatEventDate(range = it, hideStartTime = false, isOnline = ad.isOnline)
                    } ?: "",
                    name = ad.eventName,
                    venue = ad.venueName ?: "",
                    // PromotedEventUI carries no ticket prices, so no price line is shown.
                    startingPrice = null,
                    eventSignal = null,
                ),
                onShown = onInterstitialShown,
                onClick = onInterstitialEventClick,
                onClose = onInterstitialClose,
            )
        }
    }
}
