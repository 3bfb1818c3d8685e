package com.callevik.shared.utilities

import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.callevik.legacy.common.utilities.linkify
import com.callevik.shared.R
import com.callevik.shared.ui.OpenInBrowserClickableSpan

/**
 * Linkify a word or words by colorizing them and adding a ClickableSpan.
 * The word or words must be present in the text block pointed to by this android.widget.TextView.
 * The colorization will be blue.
 *
 * @param showUnderline True if the ClickableSpan should show underlining, false if it shouldn't.
 * @param spans Click event handlers to attach to each of the words, respectively.
 */

fun TextView.linkify(showUnderline: Boolean, vararg spans: OpenInBrowserClickableSpan) {
    // Each span is mutated in place with the underline flag before being passed on, so the
    // caller's span objects change too.
    val clickableSpans = spans.map { span -> span.apply { this.setShowUnderline(showUnderline) } }.toTypedArray()
    linkify(*clickableSpans)
}

/**
 * Linkify a word or words by colorizing them and adding a ClickableSpan.
 * The word or words must be present in the text block pointed to by this android.widget.TextView.
 * The colorization will be blue.
 *
 * @param spans Click event handlers to attach to each of the words, respectively.
 */
fun TextView.linkify(vararg spans: ClickableSpan) {
    // Without LinkMovementMethod the spans render but do not receive clicks.
    movementMethod = LinkMovementMethod.getInstance()
    val colorLink = ContextCompat.getColor(context, R.color.ui_blue)
    // Text is flattened to a String first, so any spans already on the TextView are discarded and
    // replaced.
    setText(text.toString().linkify(colorLink, *spans), TextView.BufferType.SPANNABLE)
}
