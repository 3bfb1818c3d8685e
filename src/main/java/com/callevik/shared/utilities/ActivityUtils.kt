package com.callevik.shared.utilities

import android.text.SpannableString
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.fragments.CommonFragment

// Map<Key, last valid action time>
private val calledActions = mutableMapOf<String, Long>()

private fun runOnceForFragment(fragment: CommonFragment<*>, key: String, block: () -> Unit, timeout: Long?) {
    // The fragment's hash is prepended so the same key is tracked separately per fragment
    // instance, e.g. hash 1234 and key "save" give "1234save".
    val fullKey = fragment.hashCode().toString() + key
    val lastActionMs = calledActions[fullKey]
    // A null timeout means the block runs only the first time a key is seen and never again for
    // that fragment.
    if (lastActionMs == null || (timeout != null && timeExpired(lastActionMs, timeout))) {
        // The time is stored before the block runs, so a block that calls back in with the same
        // key is suppressed.
        calledActions[fullKey] = System.currentTimeMillis()

        block()
    }
}

/**
 * Strictly greater, so a call exactly at the interval boundary is still suppressed.
 */
private fun timeExpired(time: Long, expiration: Long) = System.currentTimeMillis() - time > expiration

/**
 * Runs the block provided only if it hasn't been called in the last number of milliseconds specified by [interval].
 * Other sources are needed because this won't work with multiple activities
 *
 * @param key An identifier for which action is being run
 * @param block Actual behavior you want to execute
 * @param interval
 * Time (in milliseconds) after which to run this method again. Use NULL to never repeat the action.
 */
fun SimpleWrapperActivity.runOnceFor(key: String, interval: Long?, block: () -> Unit) {
    // With no current fragment there is nothing to key on, so the block is skipped.
    val fragment = this.currentCommonFragment ?: return
    runOnceForFragment(fragment, key, block, interval)
}

/**
 * Runs the block provided only if it hasn't been called in the last number of milliseconds specified by [interval].
 * Other sources are needed because this won't work with multiple activities
 *
 * @param key An identifier for which action is being run
 * @param block Actual behavior you want to execute
 * @param interval
 * Time (in milliseconds) after which to run this method again. Use NULL to never repeat the action.
 */
fun CommonFragment<*>.runOnceFor(key: String, interval: Long? = null, block: () -> Unit) {
    runOnceForFragment(this, key, block, interval)
}

/**
 * Shows a toast if it hasn't been shown within the last [minInterval] milliseconds with the same [message].
 */
fun CommonFragment<*>.showToast(
    message: SpannableString,
    mode: LegacyToastManager.ToastMode,
    duration: LegacyToastManager.ToastDuration = LegacyToastManager.ToastDuration.SHORT,
    minInterval: Long = 1000L
) {
    // Keyed on the visible text, so spans differing in style only count as the same toast.
    runOnceFor(message.toString(), minInterval) {
        LegacyToastManager.createToast(simpleWrapperActivity, message, mode, duration)
    }
}

/**
 * Shows a toast if it hasn't been shown within the last [minInterval] milliseconds with the same [message].
 */
fun CommonFragment<*>.showToast(
    message: String,
    mode: LegacyToastManager.ToastMode,
    duration: LegacyToastManager.ToastDuration = LegacyToastManager.ToastDuration.SHORT,
    minInterval: Long = 1000L
) {
    runOnceFor(message, minInterval) {
        LegacyToastManager.createToast(simpleWrapperActivity, message, mode, duration)
    }
}

/**
 * Shows a toast if it hasn't been shown within the last [minInterval] milliseconds with the same [message].
 */
fun CommonFragment<*>.showToast(
    message: Int,
    mode: LegacyToastManager.ToastMode,
    duration: LegacyToastManager.ToastDuration = LegacyToastManager.ToastDuration.SHORT,
    minInterval: Long = 1000L
) {
    // Without an attached context the message cannot be resolved and no toast is shown.
    context?.getString(message)?.let { actualMessage ->
        runOnceFor(actualMessage, minInterval) {
            LegacyToastManager.createToast(simpleWrapperActivity, actualMessage, mode, duration)
        }
    }
}
