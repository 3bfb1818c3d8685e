/*
 * Hides how a short informational toast message is shown behind a single-method interface.
 */
package com.callevik.android.ui.toasts

interface ToastManager {
    fun showShortInfoToast(message: String)
}
