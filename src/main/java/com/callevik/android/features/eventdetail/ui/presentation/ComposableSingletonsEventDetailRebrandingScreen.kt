/*
 * Holds composable lambdas as top-level internal values, each created once when the file's values
 * are initialized. The first draws a back-arrow icon. The other five each render
 * EventDetailRebrandingScreen with one fixed state, either loading or one of four errors built by
 * RebrandingPreview, and a back handler that does nothing.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme

@kotlin.Suppress(names = ["LocalVariableName"])
internal val lambda1: @androidx.compose.runtime.Composable () -> Unit =
    @androidx.compose.runtime.Composable {
        // The description comes from a string resource, so it follows the device locale. The tint
        // is read from MarmaladeTheme, so the color depends on the theme in effect where the
        // lambda is composed.
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.nav_bar_back),
            tint = MarmaladeTheme.semanticColors.core.foreground.base
        )
    }

@kotlin.Suppress(names = ["LocalVariableName"])
internal val lambda2: @Composable () -> Unit =
    @androidx.compose.runtime.Composable {
        // A new Loading instance is built on each composition. The empty onBackClicked means
        // pressing back here has no effect.
        EventDetailRebrandingScreen(
            state = RebrandingDetailScreenState.Loading(),
            onBackClicked = {},
        )
    }

@kotlin.Suppress(names = ["LocalVariableName"])
internal val lambda3: @Composable () -> Unit =
    @androidx.compose.runtime.Composable {
        // What appears depends entirely on the content that RebrandingPreview puts into this error
        // state.
        EventDetailRebrandingScreen(
            state = RebrandingPreview.createBrokenLinkError(),
            onBackClicked = {},
        )
    }

@kotlin.Suppress(names = ["LocalVariableName"])
internal val lambda4: @Composable () -> Unit =
    @androidx.compose.runtime.Composable {
        EventDetailRebrandingScreen(
            state = RebrandingPreview.createNoNetworkError(),
            onBackClicked = {},
        )
    }

@kotlin.Suppress(names = ["LocalVariableName"])
internal val lambda5: @Composable () -> Unit =
    @androidx.compose.runtime.Composable {
        EventDetailRebrandingScreen(
            state = RebrandingPreview.createTemporaryError(),
            onBackClicked = {},
        )
    }

@kotlin.Suppress(names = ["LocalVariableName"])
internal val lambda6: @Composable () -> Unit =
    @androidx.compose.runtime.Composable {
        // This is the last of the four error variants. All of them reuse the same screen and
        // differ only in the state passed.
        EventDetailRebrandingScreen(
            state = RebrandingPreview.createGenericLinkError(),
            onBackClicked = {},
        )
    }
