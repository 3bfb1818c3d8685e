/*
 * Opens a fixed URL in a Chrome custom tab on tap, after calling the subclass's logAnalytics hook
 * with the tapped view's context.
 */
package com.callevik.shared.ui

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.callevik.shared.utilities.openUrlInChromeCustomTab

/**
 * A clickable span that opens the link URL in a Chrome custom tab.
 */
abstract class OpenInBrowserClickableSpan(
    private val url: String,
    private var showUnderline: Boolean
) : ClickableSpan() {

    fun setShowUnderline(showUnderline: Boolean) {
        this.showUnderline = showUnderline
    }

    abstract fun logAnalytics(context: Context)

    override fun onClick(widget: View) {
        val context = widget.context

        logAnalytics(context)

        context.openUrlInChromeCustomTab(url, false)
    }

    /**
     * Without a super call, the span keeps the paint's existing color and controls only
     * underlining, which setShowUnderline changes for the next redraw.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = showUnderline
    }
}
