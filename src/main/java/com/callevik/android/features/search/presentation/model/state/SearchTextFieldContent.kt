package com.callevik.android.features.search.presentation.model.state

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Holds the content and the actions of the search text field.
 *
 * @param textFieldTitle - the title to show in the search bar before
 *  the user starts typing
 * @param textFieldValue - the user input in the search bar
 * @param cancelButtonText - the text of the cancel button
 * @param cancelVisible - the flag to indicate if the cancel button
 *  will be shown
 * @param enabled - the flag to indicate if the search bar is
 *  enabled or not
 * @param isSearchBarFilterEnabled - the flag to indicate if the
 *  search bar filter is enabled
 * @param onInputTextChanged - the action to call when user
 *  enters text in the search bar
 * @param closeIconClickedAction - the action to perform when user
 *  clicks on the close icon
 * @param searchBarClickedAction - the action to perform when
 *  user taps on the search bar
 * @param cancelButtonClickedAction - the action to perform when
 *  user taps on the cancel button
 * @param searchSubmittedAction - the action to perform when user
 *  submits the search
 */
class SearchTextFieldContent(
    val textFieldTitle: String,
    val textFieldValue: TextFieldValue,
    val cancelButtonText: String,
    val cancelVisible: Boolean,
    val enabled: Boolean,
    val isSearchBarFilterEnabled: Boolean,
    val onInputTextChanged: (TextFieldValue) -> Unit,
    val closeIconClickedAction: () -> Unit,
    val searchBarClickedAction: () -> Unit,
    val cancelButtonClickedAction: () -> Unit,
    val searchSubmittedAction: () -> Unit
)
