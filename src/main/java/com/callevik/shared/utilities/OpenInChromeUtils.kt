/*
 * Opens URLs from any Context. http and https links open in a custom tab in an installed browser,
 * while other links and multi-window requests use a plain VIEW intent launched beside the app.
 * openUrlInExternalBrowser sends a browsable VIEW intent. Each launch adds FLAG_ACTIVITY_NEW_TASK
 * when the context is not an Activity, and launch failures are logged rather than thrown.
 */
package com.callevik.shared.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.callevik.legacy.common.logs.ELog

fun Context.openUrlInChromeCustomTab(url: String, tryMultiWindow: Boolean = false) {
    val uri = Uri.parse(url)

    // Multi-window is used only when it is requested, the context is an Activity, and that
    // Activity is already in multi-window mode.
    val openInMultipleWindow =
        tryMultiWindow && this is Activity && isInMultiWindowMode
    val shouldUseChromeCustomTabs =
        openInMultipleWindow.not() && url.startsWith(HTTP_SCHEME)

    when {
        !shouldUseChromeCustomTabs -> openInMultipleWindow(uri, this)
        else -> openChromeCustomTab(uri, this)
    }
}

/** Function form of [Context.openUrlInChromeCustomTab], as the settings screens call it. */
@JvmName("openUrlInChromeCustomTabOf")
fun openUrlInChromeCustomTab(context: Context, url: String, tryMultiWindow: Boolean) =
    context.openUrlInChromeCustomTab(url, tryMultiWindow)

fun Context.openUrlInExternalBrowser(url: String) {
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
        .addCategory(Intent.CATEGORY_BROWSABLE)
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        startActivity(intent)
    } catch (ex: Exception) {
        ELog.e("Error opening external browser, uri: $uri", ex)
    }
}

private const val HTTP_SCHEME = "http"

private fun openChromeCustomTab(uri: Uri, context: Context) {
    val customTabsIntent =
        CustomTabsIntent.Builder()
            .setShowTitle(true)
            .setShareState(CustomTabsIntent.SHARE_STATE_ON)
            .build()

    val intent = Intent(Intent.ACTION_VIEW, uri)
    // Lists every activity that can view the URI, and each one becomes an explicit intent carrying
    // the custom tab extras.
    val resInfos = context.packageManager.queryIntentActivities(intent, 0)
    val customTabsIntents = mutableListOf<Intent>()

    for (info in resInfos) {
        // Explicitly skip Callevik apps.
        val packageName = info.activityInfo.packageName
        // Any handler whose package contains "com.callevik" is skipped so the app does not open
        // the link in itself.
        if (packageName.contains("com.callevik")) continue

        val customTabsIntentForInfo = Intent(Intent.ACTION_VIEW, uri).apply {
            `package` = packageName
            data = uri
            // Copies the extras that make the browser show the page as a custom tab with a title
            // and a share action.
            putExtras(customTabsIntent.intent.extras!!)
        }

        customTabsIntents.add(customTabsIntentForInfo)
    }

    try {

        // With two or more browsers, the first is removed from the list to become the chooser
        // target and the rest go in as initial intents, so none is listed twice.
        when {
            // When no handler remains, the failure is only logged and nothing is opened.
            customTabsIntents.isEmpty() -> ELog.e(
                "Error opening Chrome custom tab. No browser installed, giving up",
                Throwable()
            )

            customTabsIntents.size == 1 -> {
                val intentToUse = customTabsIntents.first()

                if (context !is Activity) {
                    intentToUse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                context.startActivity(intentToUse)
            }
            else -> {
                // start custom tabs intent with chooser of browsers supporting it
                val chooseIntent = Intent.createChooser(customTabsIntents.removeAt(0), "")
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, customTabsIntents.toTypedArray())

                if (context !is Activity) {
                    chooseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(chooseIntent)
            }
        }
    } catch (ex: Exception) {
        // Any launch failure, such as no activity accepting the intent, is logged instead of
        // thrown.
        ELog.e("Error opening Chrome custom tab.", ex)
    }
}

private fun openInMultipleWindow(uri: Uri, context: Context) {
    // Opens the page next to the app in a new, separate task, which is why NEW_TASK is set
    // whatever the context.
    val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(
        Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
    )
    try {
        context.startActivity(intent)
    } catch (ex: Exception) {
        ELog.e("Error opening Chrome custom tab in MultiWindow, uri: $uri", ex)
    }
}
