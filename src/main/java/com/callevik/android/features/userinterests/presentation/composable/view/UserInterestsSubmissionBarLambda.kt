/*
 * Holds a composable content block, typed with an AnimatedVisibilityScope receiver so it can be
 * passed directly as the content of an AnimatedVisibility. When shown, it draws a full-width bar
 * in the theme's success colour holding the localized submission message. Whether and how it
 * appears is decided entirely by the caller's AnimatedVisibility.
 */
package com.callevik.android.features.userinterests.presentation.composable.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.userinterests.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.success
import com.callevik.android.theme.color.successLight
import com.callevik.android.theme.dimension.Spacing
import unnamed.EBBodyMediumBoldText

/**
 * Declared as a value rather than a function so callers pass it as-is; the receiver scope is
 * required by the type but no scope members are used.
 */
internal val UserInterestsSubmissionBarLambda:
        @Composable AnimatedVisibilityScope.() -> Unit =
        @Composable {
        // The bar wraps its height, with only horizontal padding on the row; the vertical spacing
        // comes from the text's padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = EBTheme.colors.success)
                .padding(horizontal = Spacing.normal),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Text uses successLight on the success background.
            EBBodyMediumBoldText(
                text = stringResource(R.string.user_interests_submission_text),
                modifier = Modifier.padding(vertical = Spacing.xSmall),
                color = EBTheme.colors.successLight
            )
        }
    }
