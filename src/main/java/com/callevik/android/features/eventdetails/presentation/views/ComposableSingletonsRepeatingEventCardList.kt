/*
 * Provides three reusable composables for RepeatingEventCardList: a per-item loading card, a list
 * with content and a list that is loading.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.theme.dimension.Spacing

object ComposableSingletonsRepeatingEventCardList {
    /**
     * Takes the item index but ignores it, so every item draws the same loading card.
     */
    val lambda1: @Composable LazyItemScope.(Int) -> Unit = { RepeatingEventCardLoading() }
    /**
     * fill puts one shared session instance into all eight slots, and filterNotNull turns the
     * array into a non-null list. The list therefore holds the same object eight times.
     */
    val lambda2: @Composable () -> Unit = {
        // Eight copies of the same default session for the preview
        val sessions = arrayOfNulls<RepeatingEventSession>(8).also { templates ->
            templates.fill(RepeatingEventSession())
        }.filterNotNull()
        RepeatingEventCardList(
            modifier = Modifier.padding(start = Spacing.normal, end = Spacing.normal),
            state = RepeatingListState.Content(
                sessionTemplates = sessions,
                onFocusedItemChanged = {},
            ),
        )
    }

    /**
     * Uses the same horizontal padding as lambda2, so the loading list and the content list line
     * up.
     */
    val lambda3: @Composable () -> Unit = { RepeatingEventCardList(modifier = Modifier.padding(start = Spacing.normal, end = Spacing.normal), state = RepeatingListState.Loading) }
}
