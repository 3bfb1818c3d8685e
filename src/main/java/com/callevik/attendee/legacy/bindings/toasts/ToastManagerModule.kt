package com.callevik.attendee.legacy.bindings.toasts

import androidx.fragment.app.Fragment
import com.callevik.android.ui.toasts.ToastManager

class ToastManagerModule {

    /**
     * Each call returns a new binding tied to the given fragment.
     */
    fun provideToastManager(fragment: Fragment): ToastManager {
        return ToastManagerBinding(fragment)
    }
}
