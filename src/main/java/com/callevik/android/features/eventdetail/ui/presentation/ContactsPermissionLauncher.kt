/*
 * Wraps the fragment's registerForActivityResult as a function value, so a String-input,
 * Boolean-result contract plus its callback yields a launcher bound to that fragment.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * Registers an activity result launcher on the fragment.
 */
internal class ContactsPermissionLauncher(
    private val fragment: EventDetailFragment,
) : (ActivityResultContract<String, Boolean>, ActivityResultCallback<Boolean>) -> ActivityResultLauncher<String> {
    override fun invoke(
        contract: ActivityResultContract<String, Boolean>,
        callback: ActivityResultCallback<Boolean>,
    ): ActivityResultLauncher<String> {
        // AndroidX only accepts this registration before the fragment is created; calling it later
        // throws IllegalStateException.
        return fragment.registerForActivityResult(contract, callback)
    }
}
