/*
 * Function object that shows an INFO-mode toast for a string resource id in the fragment's
 * activity; requireActivity throws IllegalStateException if the fragment is detached.
 */
package com.callevik.attendee.event

import com.callevik.components.ui.ToastManager

class UrgencySignalToast(
    private val fragment: InnerEventDetailsFragment
) : (messageId: Int) -> Unit {
    override fun invoke(messageId: Int) {
        ToastManager.createToast(
            fragment.requireActivity(),
            messageId,
            ToastManager.ToastMode.INFO
        )
    }
}
