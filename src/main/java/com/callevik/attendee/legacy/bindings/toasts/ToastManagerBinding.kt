/*
 * Adapts the ToastManager interface to LegacyToastManager, so each info message becomes a short
 * INFO toast on the fragment's activity.
 */
package com.callevik.attendee.legacy.bindings.toasts

import android.text.SpannableString
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.callevik.android.ui.toasts.ToastManager
import com.callevik.legacy.components.ui.LegacyToastManager

class ToastManagerBinding(private val fragment: Fragment) : ToastManager {
    override fun showShortInfoToast(message: String) {
        // requireActivity() throws IllegalStateException when the fragment is not attached to an
        // activity.
        LegacyToastManager.createToast(
            fragment.requireActivity(),
            SpannableString(message),
            LegacyToastManager.ToastMode.INFO
        ).duration(LegacyToastManager.ToastDuration.SHORT)
    }
}
