package com.callevik.attendee.legacy.common.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.callevik.shared.activities.SharedApplication

/**
  Our Callevik ID system may indicate the type of ID as a prefix. If that does not exist, we check for
  a numeric ID that is divisible by 1003.
 */
fun String?.isEventId(): Boolean {
  if (this == null) return false
  // Digit strings longer than a Long throw NumberFormatException and are not event IDs; for
  // example, 2006 is one because 2006 = 2 × 1003.
  return this.matches("^_[ei][a-z]+$".toRegex()) || (this.matches("^[0-9]+$".toRegex()) && try {
    this.toLong() % 1003 == 0L
  } catch (e: NumberFormatException) {
    false
  })
}

/**
 * The text with start to end in the [typeface] style (a Typeface constant) and the colour resource
 * [color], resolved against the application context.
 */
fun String.spannableString(start: Int, end: Int, color: Int, typeface: Int): CharSequence {
  val spannable = SpannableString(this)
  spannable.setSpan(StyleSpan(typeface), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
  spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(SharedApplication.context, color)), start, end,
    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
  return spannable
}
