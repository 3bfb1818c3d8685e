package com.callevik.shared.activities

import android.content.Context
import com.callevik.shared.utilities.ScreenBuilder

sealed class DeepLinkAction {
    /**
     * Runs arbitrary navigation, given the context to navigate from.
     */
    data class CustomNavigation(val navigation: (Context) -> Unit) : DeepLinkAction()
    data class ScreenBuilderNavigation(val screens: List<ScreenBuilder?>) : DeepLinkAction()
}
