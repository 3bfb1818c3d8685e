/*
 * Starts a background profile sync with the fragment's authentication and then shows an info toast
 * right away, without waiting for the sync to finish.
 */
package com.callevik.shared.debug

import android.text.SpannableString
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.showToast

internal class RefreshProfileAction(
    private val activity: SimpleWrapperActivity,
    private val fragment: SharedDebugFragment
) : (String) -> Unit {

    /**
     * The string argument is not used.
     */
    override fun invoke(it: String) {
        UserProfileSync.syncInBackground(activity, fragment.authentication)
        fragment.showToast(SpannableString("Refreshing profile..."), LegacyToastManager.ToastMode.INFO)
    }
}
