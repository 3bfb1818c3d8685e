package com.callevik.shared.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.callevik.shared.R
import com.callevik.shared.activities.SimpleWrapperActivity
import com.google.android.material.snackbar.Snackbar

/**
 * easy creation of branded SnackBar messages in legacy activities
 */
class SnackbarTools {
    /**
     * Each entry pairs a text colour resource with a background colour resource, resolved against
     * the activity at build time.
     */
    enum class Type(
        @field:ColorRes internal val mFgColor: Int,
        @field:ColorRes @param:ColorRes internal val mBgColor: Int
    ) {
        DEFAULT(R.color.snackbar_foreground, R.color.snackbar_background),
        FAILED(R.color.inverse_error, R.color.error),
        SUCCESS(R.color.inverse_success, R.color.success),
        WHITE(R.color.body_text, R.color.background)
    }

    companion object {
        /**
         * creates a new styled `Snackbar` message
         *
         * @param activity the parent activity
         * @param message  the message to contain
         * @param type     the [SnackbarTools.Type]
         * @param duration [Snackbar.LENGTH_SHORT] or [Snackbar.LENGTH_LONG]
         * @return a `Snackbar` for you to modify and [Snackbar.show]
         */
        fun newInstance(
            activity: SimpleWrapperActivity,
            message: String,
            type: Type = SnackbarTools.Type.DEFAULT,
            duration: Int = Snackbar.LENGTH_LONG
        ): Snackbar {

            val fgColor = ContextCompat.getColor(activity, type.mFgColor)
            val bgColor = ContextCompat.getColor(activity, type.mBgColor)

            // The span runs from 0 to the full length with inclusive bounds, so the whole message
            // takes the foreground colour; an empty message gives a zero-length span.
            val sb = SpannableStringBuilder(message)
            sb.setSpan(
                ForegroundColorSpan(fgColor), 0, sb.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // Throws if the activity has no main content view yet, so call this only once that
            // view exists.
            val snackbar = Snackbar.make(activity.findViewById(R.id.main_content_view), sb, duration)
            // Only the background is tinted here; the text colour comes from the span above.
            snackbar.view.setBackgroundColor(bgColor)
            return snackbar
        }
    }
}
