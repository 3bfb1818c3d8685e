/*
 * Title state where Content holds the real title and Loading an 80-space blank one marked
 * Placeholder.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import com.callevik.android.ui.Placeholder

sealed class TitleState(val title: String) {
    class Content(title: String) : TitleState(title)

    data object Loading : TitleState(title = " ".repeat(80)), Placeholder
}
