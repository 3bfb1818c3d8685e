package com.callevik.attendee.legacy.common.components

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

/**
 * The content of a collapsing app bar's Compose area (in no copy: written from its callers, the
 * location picker's and who-to-follow's variant headers): the collapsed content while the bar is
 * collapsed, otherwise the expanded content below the toolbar.
 */
@Composable
fun CollapsingToolbarContent(
    toolbar: View,
    isCollapsed: Boolean,
    collapsedContent: @Composable () -> Unit,
    expandedContent: @Composable () -> Unit,
) {
    if (isCollapsed) {
        collapsedContent()
    } else {
        val toolbarHeight = with(LocalDensity.current) { toolbar.height.toDp() }
        Box(modifier = Modifier.padding(top = toolbarHeight)) {
            expandedContent()
        }
    }
}
