package com.callevik.attendee.legacy.deeplink.usecase.actions

import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts the app again from its launcher activity in a fresh task, dropping the screens that are
 * open, so it comes back with the state the caller has just changed (an invitation link).
 */
class RestartApp @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    suspend operator fun invoke() {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        withContext(Dispatchers.Main.immediate) {
            context.startActivity(launchIntent)
        }
    }
}
