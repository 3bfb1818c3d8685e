package com.callevik.attendee.common.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import com.callevik.common.logs.ELog
import com.callevik.shared.activities.SharedApplication

/** Removes every . from a date, e.g. the one ending an abbreviated MMM. */
fun String.cleanStringDate() = replace(".", "")

/** Removes every ". " and . from a time, e.g. in an abbreviated AM/PM. */
fun String.cleanStringTime() = replace(". ", "").replace(".", "")

/** Matches an event parameter pattern.  Patterns are one of:
 * an event slug
 * an event numeric id
 */
fun String?.isEventId(): Boolean {
    if (this == null) {
        return false
    }
    // A leading underscore, then e or i, then one or more lowercase letters; any other text falls
    // through to the numeric check.
    if (matches("^_[ei][a-z]+$".toRegex())) return true
    // Digits only, so an empty string never matches; a run too long for a Long throws and yields
    // false.
    if (matches("^[0-9]+$".toRegex())) {
        try {
            val id = this.toLong()
            // Only ids that are multiples of 1003 count, so 2006 is accepted and 2007 is not.
            if (id % 1003 == 0L) return true
        } catch (nfe: NumberFormatException) {
            return false
        }
    }
    return false
}

/**
 * Both spans cover start to end and grow with text typed at either edge; color is a resource id
 * resolved against the application context.
 */
fun String.spannableString(start: Int, end: Int, color: Int,
        typeface: Int): CharSequence {
    val spannable = SpannableString(this)
    spannable.setSpan(StyleSpan(typeface), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    spannable.setSpan(
            ForegroundColorSpan(
                    ContextCompat
                            .getColor(SharedApplication.getContext(),
                            color)), start, end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    return spannable
}

/**
 * Get the real resource ID from a string name
 */
fun String.getResourceId(c: Class<*>): Int {
    return try {
        val idField = c.getDeclaredField(this)
        // The field is static, so the object passed to getInt is ignored.
        idField.getInt(idField)
    } catch (e: Exception) {
        e.printStackTrace()
        // Any lookup failure, such as an unknown name or a non-int field, is logged and yields -1.
        ELog.e("Error recovering string id: ${Unit}", e)
        -1
    }
}
