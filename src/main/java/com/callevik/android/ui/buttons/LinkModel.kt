/*
 * Pairs a link title, given as a string resource id, with its click callback; Primary supplies
 * both.
 */
package com.callevik.android.ui.buttons

import androidx.annotation.StringRes

sealed class LinkModel {
    abstract val titleStringResourceId: Int
    abstract val onClick: () -> Unit

    data class Primary(
        @StringRes override val titleStringResourceId: Int,
        override val onClick: () -> Unit,
    ) : LinkModel()
}
