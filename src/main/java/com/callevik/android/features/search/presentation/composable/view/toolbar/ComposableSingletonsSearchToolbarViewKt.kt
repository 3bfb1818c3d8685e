/*
 * Holds two stored composable lambdas: one takes a Modifier, ignores it and draws nothing; the
 * other draws a back-arrow icon.
 */
package com.callevik.android.features.search.presentation.composable.view.toolbar

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.search.R
import com.callevik.android.theme.EBTheme

object `ComposableSingletons$SearchToolbarViewKt` {

    internal val lambda_1: @Composable ((Modifier) -> Unit) = { }

    /**
     * The icon gets a localized content description for accessibility and takes its tint from the
     * theme's secondary colour.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left_chunky_24dp),
            contentDescription = stringResource(R.string.back_button_content_description),
            tint = EBTheme.colors.secondary,
        )
    }
}
