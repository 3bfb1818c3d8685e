/*
 * Either no sheet title, or a title string to show.
 */
package com.callevik.android.features.share.presentation.model

sealed class ShareSheetTitle {
    object NoTitle : ShareSheetTitle()
    class Title(val value: String) : ShareSheetTitle()
}
