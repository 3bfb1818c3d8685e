/*
 * Hides or shows the soft keyboard and reports whether a hardware keyboard is present. Hiding and
 * showing are posted to the main thread through runOnUI, so these calls return before the keyboard
 * changes.
 */
package com.callevik.legacy.common.utilities

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.callevik.attendee.R

class KeyboardUtils {
    companion object {
        fun hideKeyboard(context: Context?) {
            var current = context
            // Unwraps nested ContextWrappers until an Activity is found; for an Application or any
            // other non-Activity context, nothing happens.
            while (current is ContextWrapper && current !is Activity) {
                current = current.baseContext
            }
            if (current is Activity) {
                KeyboardUtils.hideKeyboard(current.findViewById<View>(R.id.main_content_view))
            }
        }

        fun hideKeyboard(view: View?) {
            if (view == null) return

            // The work is posted even when the caller is already on the main thread, so the view's
            // window token is read only when the block runs.
            runOnUI {
                val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        ?: return@runOnUI
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        /**
         * Shows the soft keyboard for [view], which should hold focus.
         */
        fun showKeyboard(view: View?) {
            if (view == null) return

            runOnUI {
                val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        ?: return@runOnUI
                // Focus is requested first so that the input method has a focused view to show
                // input for.
                view.requestFocus()
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        fun isHardwareKeyboardAvailable(activity: Activity): Boolean {
            // Any keyboard type other than KEYBOARD_NOKEYS counts as available, including
            // KEYBOARD_UNDEFINED.
            return activity.resources.configuration.keyboard != Configuration.KEYBOARD_NOKEYS
        }
    }
}
