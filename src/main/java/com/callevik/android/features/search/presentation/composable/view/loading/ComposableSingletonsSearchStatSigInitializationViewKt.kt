/*
 * Provides one lazy-list item: a Box that takes the full size its constraints allow and paints it
 * with EBTheme's background colour. The slot therefore shows only a plain themed surface, with no
 * child content.
 */
package com.callevik.android.features.search.presentation.composable.view.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.theme.EBTheme

@Suppress("ComposeModifierMissing", "ktlint:standard:function-naming")
object ComposableSingletonsSearchStatSigInitializationViewKt {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(EBTheme.colors.background),
        )
    }
}
