/*
 * String helpers: null-for-empty, null-safe trimming, URL-prefix detection, and linkify, which
 * turns pairs of "%@" markers into colored clickable ranges.
 */
package com.callevik.legacy.common.utilities

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import com.callevik.legacy.common.logs.ELog

fun String?.nullIfNullOrEmpty(): String? =
    if (this == null || this.isEmpty()) null else this

fun CharSequence?.trimNotNul(): String = this?.toString()?.trim()?.toString() ?: ""

fun String.linkify(@ColorInt color: Int, vararg spans: ClickableSpan): Spannable {
    val indexes = mutableListOf<Int>()
    var string = this
    while (string.contains("%@")) {
        indexes.add(string.indexOf("%@"))
        string = string.replaceFirst("%@", "")
        if (indexes.size % 2 == 0) {
            // These pick the start and end of the pair that was just completed.
            val from = indexes[(indexes.size / 2 - 1) * 2]
            val to = indexes[(indexes.size / 2 - 1) * 2 + 1]
            // Spaces inside the clickable part become non-breaking spaces
            val part = string.substring(from, to)
            string = string.replaceFirst(part, part.replace(" ", "\u00A0"))
        }
    }
    val span: Spannable = SpannableString(string)
    // When the marker pairs and the spans don't match in number, the first span and the color
    // cover the whole text.
    if (indexes.size != spans.size * 2) {
        ELog.e("found ${indexes.size} placeholders in '$string' and ${spans.size} spans", Exception())
        span.setSpan(spans[0], 0, span.length, 0)
        span.setSpan(ForegroundColorSpan(color), 0, span.length, 0)
    } else for (i in spans.indices) {
        val from = indexes.removeAt(0)
        val to = indexes.removeAt(0)
        span.setSpan(spans[i], from, to, 0)
        span.setSpan(ForegroundColorSpan(color), from, to, 0)
    }
    return span
}

fun String.linkify(context: Context, vararg spans: ClickableSpan): Spannable =
    linkify(ResUtils.getColor(context, android.R.attr.colorAccent), *spans)

fun String.isHttpUrl(): Boolean {
    val regex = "(^http[s]?:\\/{2})|(^www)".toRegex()
    return regex.containsMatchIn(this)
}
