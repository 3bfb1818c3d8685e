/*
 * Sets the night mode of one activity. When the activity's context becomes available, it asks
 * IsNightModeEnabled, logs the answer and sets the activity delegate's local night mode to yes or
 * no.
 */
package com.callevik.android.shared.presentation.nightmode

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.NightMode
import androidx.lifecycle.LifecycleObserver

import com.callevik.platform.logger.Logger

class NightModeResolver(
    private val activity: AppCompatActivity,
    private val logger: Logger,
    private val isNightModeEnabled: IsNightModeEnabled
) : LifecycleObserver {

    init {
        activity.addOnContextAvailableListener { context ->
            val isNightModeEnabled = isNightModeEnabled()
            logger.d(
                feature = NightModeResolver::class.java.simpleName,
                message = "Resolving night mode for ${context::class.java.simpleName}. Night mode enabled: $isNightModeEnabled"
            )
            @NightMode val nightMode = when {
                isNightModeEnabled -> MODE_NIGHT_YES
                else -> MODE_NIGHT_NO
            }
            // localNightMode overrides the app-wide default for this activity only.
            activity.delegate.localNightMode = nightMode
        }
    }
}
