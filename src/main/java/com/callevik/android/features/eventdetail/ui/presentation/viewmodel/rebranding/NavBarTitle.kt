/*
 * Exposes a fixed, possibly null title to composition, unchanged on every call.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import androidx.compose.runtime.Composable

internal class NavBarTitle(private val title: String?) : @Composable () -> String? {
    @Composable
    override fun invoke(): String? = title
}
