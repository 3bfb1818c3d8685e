/*
 * Renders a comment box: an optional bold title, a fixed-height text field and a caption that
 * shows either the characters left or an over-limit message. Each edit updates the text, the error
 * flag and the remaining count together, and is passed to the caller. Typing past the limit is
 * allowed, but it is flagged. When the field gains focus, it scrolls the supplied parent
 * ScrollState using a position recorded during layout.
 */
package com.callevik.android.ui.textField

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.R as ThemeR
import com.callevik.android.theme.color.control
import com.callevik.android.theme.color.ui100
import com.callevik.android.theme.color.ui500
import com.callevik.android.theme.color.ui600
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.dimension.Spacing
import com.callevik.app.ui.R

import kotlinx.coroutines.launch

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodyMediumText
import unnamed.EBCaptionText

/**
 * The field does not grow with its content, so longer text has to move within this height.
 */
private val COMMENT_BOX_HEIGHT = 86.dp

/**
 * Applies only to the typed text. The placeholder gets its look from EBBodyMediumText.
 */
private val bodyMedium = TextStyle(
    fontSize = 16.sp,
    fontFamily = FontFamily(
        Font(ThemeR.font.neue_plak_text__regular)
    )
)

@Composable
fun EBCommentBoxWithHelperText(
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    placeHolderText: String,
    maxCharacters: Int = 1000,
    scrollState: ScrollState
) {
    Column(
        modifier = modifier.padding(
            horizontal = Spacing.normal
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Set once from maxCharacters. It goes negative past the limit: with a limit of 1000 and
        // 1003 characters it is -3. The caption then shows the too-long message instead.
        var remnantChars by remember { mutableStateOf(maxCharacters) }
        var text by remember { mutableStateOf("") }
        // True only when the length is strictly greater than the limit. Exactly maxCharacters
        // characters is still valid.
        var textError by remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        // A plain local, not remembered state, so it restarts at 0 on each recomposition. The
        // focus handler reads whatever value the positioning callback last wrote. For example, a
        // scroll value of 200 and a root y of 500 give a target of 700.
        var scrollToPosition = 0f
        title?.let {
            EBBodyMediumBoldText(it)
        }
        // In the change handler, local state is updated before the caller is notified. Every edit
        // is forwarded, including ones over the limit.
        TextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange(it)
                textError = text.length > maxCharacters
                remnantChars = maxCharacters - text.length
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.small)
                .height(COMMENT_BOX_HEIGHT)
                .onGloballyPositioned { coordinates ->
                    scrollToPosition = scrollState.value + coordinates.positionInRoot().y
                }
                // Scrolls the parent so the field comes into view when it gains focus.
                .onFocusEvent {
                    // Only focus gains trigger a scroll. Losing focus leaves the parent where it
                    // is.
                    if (it.isFocused) {
                        // animateScrollTo suspends, so it needs this remembered scope rather than
                        // running inside the callback.
                        coroutineScope.launch {
                            scrollState.animateScrollTo(scrollToPosition.toInt())
                        }
                    }
                },
            textStyle = bodyMedium,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = EBTheme.colors.ui100,
                cursorColor = EBTheme.colors.control,
                errorCursorColor = EBTheme.colors.error,
                focusedIndicatorColor = EBTheme.colors.control,
                unfocusedIndicatorColor = EBTheme.colors.ui500,
                errorIndicatorColor = EBTheme.colors.error
            ),
            placeholder = {
                EBBodyMediumText(
                    text = placeHolderText,
                    color = EBTheme.colors.ui700
                )
            },
            isError = textError
        )
        // Valid text shows the remaining count, end-aligned in ui600. Over-limit text shows the
        // limit itself, centered in the error color.
        EBCaptionText(
            text = if (!textError) stringResource(
                R.string.comment_box_allowed_characters,
                remnantChars
            ) else stringResource(R.string.comment_box_too_long_text, maxCharacters),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.xSmall),
            color = if (!textError) EBTheme.colors.ui600 else EBTheme.colors.error,
            textAlign = if (!textError) TextAlign.End else TextAlign.Center
        )
    }
}
