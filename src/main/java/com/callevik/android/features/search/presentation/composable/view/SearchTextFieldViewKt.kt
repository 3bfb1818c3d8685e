/*
 * Renders a single-line search field whose text, enabled state, labels and callbacks all come from
 * SearchTextFieldContent, so the field keeps no text of its own and shows only what the caller
 * feeds back after onInputTextChanged. Presses on the field are read from its interaction source
 * and passed on as search bar clicks. The trailing row can hold a clear cross, a filter icon and a
 * cancel label, each shown on its own condition. Keyboard submit and cancel both clear focus
 * before calling their actions, and the shared FocusRequester lets both the caller and the cross
 * move focus into the field.
 */
package com.callevik.android.features.search.presentation.composable.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import com.callevik.android.features.search.presentation.model.state.SearchTextFieldContent
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.R
import com.callevik.android.theme.color.disabledText
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.icons.CrossIconSize
import com.callevik.android.ui.icons.EBCrossIcon
import kotlinx.coroutines.launch
import unnamed.EBBodyMediumText
import unnamed.EBHeadingSmallText

/**
 * The filter icon calls filterPillClickedAction rather than a member of params, so the caller
 * alone decides what that tap opens.
 */
@Composable
internal fun SearchTextFieldView(
  params: SearchTextFieldContent,
  requester: FocusRequester,
  filterPillClickedAction: () -> Unit,
) {
  val searchTextFieldContent = params
  val focusManager = LocalFocusManager.current
  // The caller's requester, so its RequestFocusOnKeyboard effect reaches this field.
  val focusRequester = requester
  val scope = rememberCoroutineScope()
  // Remembered so the same source is kept across recompositions; the LaunchedEffect below is keyed
  // on it, so its collector starts once and is restarted only if this instance changes.
  val interactionSource = remember { MutableInteractionSource() }
  // A released press on the field counts as a click on the search bar
  LaunchedEffect(interactionSource) {
    // Collecting suspends for as long as the effect lives, and only Release is handled, so a press
    // that ends in PressInteraction.Cancel (for example a drag off the field) never counts as a
    // click.
    interactionSource.interactions.collect { interaction ->
      when (interaction) {
        is PressInteraction.Release -> {
          searchTextFieldContent.searchBarClickedAction()
        }
      }
    }
  }
  // The textStyle colour, when set, takes precedence over colors.textColor in a Material
  // TextField, so typed text is drawn in secondary rather than disabledText.
  TextField(
    value = searchTextFieldContent.textFieldValue,
    onValueChange = searchTextFieldContent.onInputTextChanged,
    enabled = searchTextFieldContent.enabled,
    leadingIcon = {},
    placeholder = {
      EBHeadingSmallText(
        text = searchTextFieldContent.textFieldTitle,
        color = EBTheme.colors.disabledText,
        modifier = Modifier.wrapContentSize(),
        maxLines = 1
      )
    },
    trailingIcon = {
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.wrapContentSize()
      ) {
        // Visibility uses isNotBlank, so text of only spaces such as "  " keeps the cross hidden.
        // Sliding by the full width while expanding from End makes the icon grow in from the
        // trailing edge.
        AnimatedVisibility(
          visible = searchTextFieldContent.textFieldValue.text.isNotBlank(),
          enter = slideInHorizontally(initialOffsetX = { it }) + expandHorizontally(expandFrom = Alignment.End),
          exit = slideOutHorizontally(targetOffsetX = { it }) + shrinkHorizontally(shrinkTowards = Alignment.End)
        ) {
          EBCrossIcon(
            iconSize = CrossIconSize.Normal,
            tint = EBTheme.colors.disabledText,
            onClick = {
              if (searchTextFieldContent.enabled) {
                // Launching in the remembered scope lets closeIconClickedAction be a suspend call.
                // requestFocus runs right after launch without waiting for it. When the field is
                // disabled, the click does nothing.
                scope.launch { searchTextFieldContent.closeIconClickedAction() }
                focusRequester.requestFocus()
              }
            }
          )
        }
        // With the search bar filter on, the filters open from the bar instead of the pill row.
        if (searchTextFieldContent.isSearchBarFilterEnabled) {
          Icon(
            painter = painterResource(id = com.callevik.android.features.search.R.drawable.ic_filter_chunky_24dp),
            contentDescription = null,
            tint = EBTheme.colors.secondary,
            modifier = Modifier.clickable { filterPillClickedAction() }
          )
        }
        AnimatedVisibility(
          visible = searchTextFieldContent.cancelVisible,
          enter = slideInHorizontally(initialOffsetX = { it }) + expandHorizontally(expandFrom = Alignment.End),
          exit = slideOutHorizontally(targetOffsetX = { it }) + shrinkHorizontally(shrinkTowards = Alignment.End)
        ) {
          // Indication is null, so pressing the cancel label shows no ripple. Being remembered
          // inside the animated content, the source is created anew each time the label appears.
          val canceButtonInteractionSource = remember { MutableInteractionSource() }
          EBBodyMediumText(
            text = searchTextFieldContent.cancelButtonText,
            color = EBTheme.colors.secondary,
            modifier = Modifier.clickable(
              interactionSource = canceButtonInteractionSource,
              indication = null
            ) {
              // Focus is dropped from the field before the cancel action runs, matching the order
              // used on keyboard submit.
              focusManager.clearFocus()
              searchTextFieldContent.cancelButtonClickedAction()
            }
          )
        }
      }
    },
    singleLine = true,
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
    keyboardActions = KeyboardActions(
      onDone = {
        focusManager.clearFocus()
        searchTextFieldContent.searchSubmittedAction()
      },
      onSearch = {
        focusManager.clearFocus()
        searchTextFieldContent.searchSubmittedAction()
      }
    ),
    interactionSource = interactionSource,
    textStyle = TextStyle(
      color = EBTheme.colors.secondary,
      fontSize = Spacing.large.value.sp,
      fontFamily = FontFamily(Font(R.font.neue_plak__black))
    ),
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = Spacing.normal)
      .focusRequester(focusRequester),
    colors = TextFieldDefaults.textFieldColors(
      backgroundColor = EBTheme.colors.background,
      textColor = EBTheme.colors.disabledText,
      disabledTextColor = EBTheme.colors.disabledText,
      focusedIndicatorColor = EBTheme.colors.secondary,
      unfocusedIndicatorColor = EBTheme.colors.disabledText,
      cursorColor = EBTheme.colors.secondary,
      disabledIndicatorColor = EBTheme.colors.disabledText
    )
  )
}
