package com.callevik.shared.utilities

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.components.kotlin.drawIconInCircle
import com.callevik.shared.R
import com.callevik.shared.activities.SimpleWrapperActivity

/**
 * A helper to create, add, handle home screen shortcuts throughout the app
 */
object SharedShortcutUtils {

    /**
     * Adds the short cut to the main screen, **IF POSSIBLE**
     *
     * @param activity         the associated activity
     * @param url              the url to deep link to
     * @param name             a name for the shortcut that the user will see
     * @param iconRes          the icon resource
     * @param analyticsCategory the [AnalyticsCategory]
     */
    fun addToHomeScreen(
        activity: SimpleWrapperActivity,
        url: String,
        name: String,
        @DrawableRes iconRes: Int,
        analyticsCategory: AnalyticsCategory
    ) {
        // The extra query parameter is added before the id is derived, so the id is the full URL
        // including it.
        val uri = parseUrlAppendingSkipBackButtonParameter(url)
        // The URL is also the shortcut id, so the same URL gives the same id each time.
        val shortcut = createShortcutInfo(activity, uri.toString(), uri, name, iconRes)

        // Under tests the shortcut intent is opened directly instead of asking the launcher to pin
        // it.
        if (TestUtils.isRunningTests) {
            activity.startActivity(shortcut.intent)
        } else {
            requestPinShortCut(activity, shortcut, analyticsCategory)
        }
    }

    private fun createShortcutInfo(
        context: Context,
        id: String,
        url: Uri,
        label: String,
        icon: Int
    ): ShortcutInfoCompat {

        val intent = Intent(Intent.ACTION_VIEW, url)
        // Restricting the intent to this package keeps other apps from taking the deep link.
        intent.setPackage(context.packageName)
        // Launchers start shortcuts outside any task, so the intent needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        return ShortcutInfoCompat.Builder(context, id).setShortLabel(label).setLongLabel(label)
                .setIcon(IconCompat.createWithBitmap(context.drawIconInCircle(icon,
                        ContextCompat.getColor(context, R.color.grey_100),
                        ContextCompat.getColor(context, R.color.primary_brand))))
                .setIntent(intent).build()
    }

    private fun requestPinShortCut(
        activity: SimpleWrapperActivity,
        shortcut: ShortcutInfoCompat,
        analyticsCategory: AnalyticsCategory
    ) {

        // The event records an attempt only; the pin request gives no callback here to confirm it.
        Analytics.logAnalyticsEvent(
                activity,
                analyticsCategory,
                AnalyticsAction.ADD_TO_MAIN_SCREEN_ATTEMPT)

        ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null)
    }

    private fun parseUrlAppendingSkipBackButtonParameter(url: String): Uri {
        return (Uri.parse(url).buildUpon().appendQueryParameter(
                "simple_back_button",
                "true").build())
    }
}
