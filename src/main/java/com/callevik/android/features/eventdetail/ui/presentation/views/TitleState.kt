/*
 * Title state: Content carries the real title; Loading is a placeholder holding 80 spaces.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import com.callevik.android.ui.Placeholder

sealed class TitleState(val title: String) {
    class Content(title: String) : TitleState(title)
    data object Loading : TitleState(" ".repeat(80)), Placeholder
}
