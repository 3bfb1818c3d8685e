/*
 * Builds share content for an event and opens a chooser for it. getShareEventIntent writes a
 * plain-text subject and body, and getShareUrl sets the aff query parameter on the event URL.
 * shareEvent makes three package manager queries: apps that open the event link, apps that open a
 * fixed site URL, and apps that accept plain-text sends. It gathers one labeled intent for each
 * activity class it has not seen before, then passes them, sorted by getCompatibleExtras, to a
 * chooser built on getCompatibleIntent.
 */
package com.callevik.attendee.common.utilities

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.annotation.VisibleForTesting

import com.callevik.attendee.R
import com.callevik.attendee.activities.SnapchatShareActivity
import com.callevik.common.utilities.serializedName
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.utilities.Tweak

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object ShareUtils {

    @JvmStatic
    fun getShareEventIntent(context: Context, event: DestinationEvent): Intent {
        val eventDate = DestinationFormatUtils.eventDate(context, event)
        // Null when the event has no venue.
        val eventAddress = event.venue?.displayAddress

        val shareSubject = context.getString(R.string.event_detail_sharing_subject_line, event.name)
        val shareBody = StringBuilder()
            .append(context.getString(R.string.event_detail_sharing_body, event.name))
            .append("\n\n")
            .append(context.getString(R.string.event_detail_sharing_date, eventDate))
        // TextUtils.isEmpty treats null and an empty string alike, so the location paragraph is
        // left out in both cases.
        if (TextUtils.isEmpty(eventAddress).not()) {
            shareBody.append("\n\n")
                .append(context.getString(R.string.event_detail_sharing_location, eventAddress))
        }

        // The share link always comes last, after a blank line.
        shareBody.append("\n\n")
            .append(getShareUrl(event))

        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an
        // activity.
        return Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Intent.EXTRA_SUBJECT, shareSubject)
            .putExtra(Intent.EXTRA_TEXT, shareBody.toString())
    }

    /**
     * Builds the URL for sharing, setting the [aff] query parameter on the event URL.
     */
    @JvmStatic
    fun getShareUrl(event: DestinationEvent, aff: String = AffiliateCode.DEFAULT.serializedName!!) =
        event.url
            .toHttpUrlOrNull()!!
            .newBuilder()
            .setQueryParameter("aff", aff)
            .toString()

    @JvmStatic
    @Suppress("ComplexMethod", "LongMethod")
    fun shareEvent(activity: Activity, event: DestinationEvent) {
        // Computed once and reused as the URI that browsers open, as the text of plain sends and
        // as the chooser title.
        val shareLink = getShareUrl(event)

        // Each intent keeps its group with it so that getCompatibleExtras can sort by group.
        val sharingIntents: MutableList<Pair<IntentType, Intent>> = mutableListOf()
        // Holds the activity class names already offered. Later loops check it, so an activity
        // found by more than one query is listed only once, in the group of the first query that
        // found it.
        val extraAppNames = mutableListOf<String>()
        val uri = Uri.parse(shareLink)

        /*
         * Apps that can open the event URL, skipping this app.
         */
        val examplePlainIntent = Intent(Intent.ACTION_VIEW, uri)
        activity.packageManager.queryIntentActivities(examplePlainIntent, 0)
            .forEach {
                val packageName = it.activityInfo.packageName
                val className = it.activityInfo.name
                // Skips this app's own activities.
                if (packageName == activity.packageName) {
                    // Ignore itself!
                    return@forEach
                }

                extraAppNames.add(className)

                // This local event shadows the parameter inside the lambda.
                val event = Intent(Intent.ACTION_VIEW, uri)
                    .setComponent(ComponentName(packageName, it.activityInfo.name))

                sharingIntents.add(IntentType.MAIN_BROWSER to LabeledIntent(event, packageName, it.loadLabel(activity.packageManager), 0))
            }

        /* Add secondary browsers */

        val calleVikIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.callevik.com"))
        // Resolves handlers of a fixed site URL, but each intent built below still opens the event
        // uri. Browsers that handle that site but were not found by the first query are added as
        // secondary.
        activity.packageManager.queryIntentActivities(calleVikIntent, 0)
            .forEach {
                val packageName = it.activityInfo.packageName
                val className = it.activityInfo.name
                if (className in extraAppNames) {
                    return@forEach
                }
                extraAppNames.add(className)

                val event = Intent(Intent.ACTION_VIEW, uri)
                    .setComponent(ComponentName(packageName, it.activityInfo.name))

                // Like the main browsers, the icon is 0, so no custom icon resource is set.
                sharingIntents.add(IntentType.SECONDARY_BROWSER to LabeledIntent(event, packageName, it.loadLabel(activity.packageManager), 0))
            }

        /* Sharing options */

        val extraIntent = Intent(Intent.ACTION_SEND).setType("text/plain")

        // Lists every target of a plain-text send.
        activity.packageManager.queryIntentActivities(extraIntent, 0)
            .forEach { extra ->
                val packageName = extra.activityInfo.packageName
                val className = extra.activityInfo.name
                val label = extra.loadLabel(activity.packageManager)

                if (className in extraAppNames) {
                    // Ignore already handled apps
                    return@forEach
                }
                extraAppNames.add(className)

                // Snapchat gets special handling only when the SNAPCHAT tweak is enabled;
                // otherwise it falls through to the default text share.
                if (packageName == "com.snapchat.android" && Tweak.SNAPCHAT.enabled(activity)) {
                    // Special snapchat handling
                    val snapchatIntent =
                        Intent(activity, SnapchatShareActivity::class.java)
                            .putExtra("event", event.publicObjectId)
                    // Opens SnapchatShareActivity with the event's publicObjectId under "event".
                    // Unlike the other entries, it keeps the app's own icon resource.
                    sharingIntents.add(IntentType.SNAPCHAT to LabeledIntent(snapchatIntent, packageName, label, extra.iconResource))
                } else {
                    // Default sharing options
                    val sharingEvent = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, event.name)
                        .putExtra(Intent.EXTRA_TEXT, shareLink)
                        .setComponent(ComponentName(packageName, extra.activityInfo.name))
                    // Sends the event name as the subject and only the link as the text, aimed at
                    // this specific activity.
                    sharingIntents.add(IntentType.SHARE_TEXT to LabeledIntent(sharingEvent, packageName, label, 0))
                }
            }

        // Only show the chooser when there is at least one option to offer.
        if (sharingIntents.isNotEmpty()) {
            // The chooser's base intent is the full text share, and the link serves as the chooser
            // title.
            val shareIntent = Intent.createChooser(getCompatibleIntent(activity, event), shareLink)
            // Example: Mail (SHARE_TEXT), Web (MAIN_BROWSER) and Snap (SNAPCHAT) become Web, Snap,
            // Mail on API 28, and only Web, Snap on API 29 and up.
            val compatibleExtras = getCompatibleExtras(sharingIntents).toTypedArray()
            shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, compatibleExtras)

            activity.startActivity(shareIntent)
        }
    }

    /**
     * Filters the list of compatible extras to be used, dropping [IntentType.SHARE_TEXT] on
     * API 29 and up, and orders the results using [IntentType.MAIN_BROWSER],
     * [IntentType.SECONDARY_BROWSER], [IntentType.SNAPCHAT] and then [IntentType.SHARE_TEXT],
     * then by label.
     */
    @VisibleForTesting
    fun getCompatibleExtras(extras: List<Pair<IntentType, Intent>>) =
        extras.filter {
            // Remove share text for api 29 and up
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.P || it.first != IntentType.SHARE_TEXT
        }.sortedWith(
            compareBy(
                { it.first.order },
                { (it.second as LabeledIntent).nonLocalizedLabel.toString() }
            )
        ).map { it.second }

    @Suppress("unused")
    enum class IntentType(val order: Int) {
        /**
         * Lower order values are listed first in the chooser's initial intents.
         */
        MAIN_BROWSER(1),
        SECONDARY_BROWSER(2),
        SNAPCHAT(3),
        SHARE_TEXT(4)
    }

    /**
     * Wraps getShareEventIntent. The text/plain type is kept only on API 29 and up, which are the
     * same versions on which getCompatibleExtras drops SHARE_TEXT entries.
     */
    private fun getCompatibleIntent(context: Context, event: DestinationEvent): Intent {
        val intent = getShareEventIntent(context, event)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // Clear out the type on API 28 and lower
            return intent.setType(null)
        }
        return intent
    }
}
