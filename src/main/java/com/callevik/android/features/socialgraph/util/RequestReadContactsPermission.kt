/*
 * Checks and, if needed, requests the READ_CONTACTS permission, then reports the outcome through a
 * caller callback. The launcher is registered from the constructor through the passed-in
 * `registerForActivityResult`, so an instance must be created while the host still allows
 * registration. `invoke` either answers at once or stores the callback in `onPermissionResult`,
 * which the launcher's result handler reads later.
 */
package com.callevik.android.features.socialgraph.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

class RequestReadContactsPermission(
    private val context: Context,
    registerForActivityResult: (
        ActivityResultContract<String, Boolean>,
        ActivityResultCallback<Boolean>,
    ) -> ActivityResultLauncher<String>,
) {
    /**
     * Holds only the latest pending callback; a second `invoke` before the result arrives replaces
     * the first, so only the second is called.
     */
    private var onPermissionResult: ((Boolean) -> Unit)? = null

    // Registered when this object is created; the result is forwarded to the pending callback.
    private val contactPermissionRequestLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult?.invoke(isGranted)
        }

    /**
     * Already granted means the callback runs synchronously with true and no dialog is launched;
     * otherwise it runs later, when the launcher delivers the user's answer.
     */
    operator fun invoke(callback: (Boolean) -> Unit) {
        if (alreadyGranted()) {
            callback.invoke(true)
        } else {
            // Stored before launching so the callback is in place when the result handler fires.
            this.onPermissionResult = callback
            requestPermission()
        }
    }

    private fun alreadyGranted() = (
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        )

    private fun requestPermission() {
        contactPermissionRequestLauncher.launch(Manifest.permission.READ_CONTACTS)
        // The result, granted or not, is delivered to `onPermissionResult` by the launcher.
    }
}
