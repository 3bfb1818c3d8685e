/*
 * Wraps the promoted tag composable without parameters, so the mini event holder can show a
 * promoted label by calling Content.
 */
package com.callevik.attendee.legacy.common.holders

import androidx.compose.runtime.Composable
import com.callevik.android.ui.ads.SmallBoldPromotedTag

internal object MiniEventHolderPromotedTag {
    @Composable
    fun Content() {
        SmallBoldPromotedTag()
    }
}
