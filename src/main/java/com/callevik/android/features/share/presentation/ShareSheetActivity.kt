/*
 * Hosts the system share sheet for a single launch and reports whether a share probably happened.
 * onCreate reads from its own extras an Intent that opens the sheet and a PendingIntent to fire on
 * a share. It then launches the sheet for a result. When the sheet closes, it checks the
 * clipboard, sends the PendingIntent if a clip is newer than the launch time, and finishes. If
 * either extra is missing, the activity ends at once.
 */
package com.callevik.android.features.share.presentation

import android.app.PendingIntent
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.callevik.android.language.core.time.GetCurrentTimeMillis
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class ShareSheetActivity : Hilt_ShareSheetActivity() {

    @Inject
    lateinit var clipboardManager: ClipboardManager

    @Inject
    lateinit var getCurrentTime: GetCurrentTimeMillis

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activityIntent = intent
        // The typed getParcelableExtra exists only from API 33. Older versions use the untyped
        // call with a safe cast, so an extra of the wrong type gives null, the same as a missing
        // one.
        val openShareSheetIntent: Intent? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activityIntent.getParcelableExtra(
                    OPEN_SHARE_SHEET_INTENT_KEY,
                    Intent::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                activityIntent.getParcelableExtra(OPEN_SHARE_SHEET_INTENT_KEY) as? Intent
            }
        val onShareIntent: PendingIntent? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activityIntent.getParcelableExtra(
                    ON_SHARE_INTENT_KEY,
                    PendingIntent::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                activityIntent.getParcelableExtra(ON_SHARE_INTENT_KEY) as? PendingIntent
            }

        if (openShareSheetIntent != null && onShareIntent != null) {
            launchShareSheet(openShareSheetIntent, onShareIntent)
        } else {
            finish()
        }
    }

    private fun launchShareSheet(
        openShareSheetIntent: Intent,
        onShareIntent: PendingIntent,
    ) {
        val shareSheetLaunchTimestamp = getCurrentTime()

        // Registering here works only because launchShareSheet runs from onCreate, since
        // registerForActivityResult throws once the activity has reached STARTED. The callback
        // ignores the result code and relies on the clipboard instead.
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            onShareSheetClose(shareSheetLaunchTimestamp, onShareIntent)
        }.launch(openShareSheetIntent)
    }

    private fun onShareSheetClose(
        openShareSheetTimestamp: Long,
        onShareIntent: PendingIntent,
    ) {
        sendOnShareIntentIfNeeded(openShareSheetTimestamp, onShareIntent)

        finish()
    }

    // Only reports a share when something was copied to the clipboard after the sheet was opened
    private fun sendOnShareIntentIfNeeded(
        openShareSheetTimestamp: Long,
        onShareIntent: PendingIntent,
    ) {
        // For example, a launch at 1000 and a clip stamped 1500 sends the intent, while a clip
        // stamped 900, left over from before the launch, does not.
        if (clipboardManager.getCopiedDataTimestamp() > openShareSheetTimestamp) {
            onShareIntent.send()
        }
    }

    companion object {
        const val OPEN_SHARE_SHEET_INTENT_KEY = "open_share_sheet_intent_key"
        const val ON_SHARE_INTENT_KEY = "on_share_intent_key"
    }
}

private fun ClipboardManager.getCopiedDataTimestamp(): Long {
    // With no clip description this returns 0, which never exceeds a positive launch time, so an
    // empty clipboard reports no share.
    return primaryClipDescription?.timestamp ?: 0L
}
