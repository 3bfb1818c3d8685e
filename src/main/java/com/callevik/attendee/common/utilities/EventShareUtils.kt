/*
 * Builds share intents for events and shows a chooser that lists them. getShareEventIntent turns a
 * ShareableEvent into a plain-text ACTION_SEND whose body holds the name, an optional date, an
 * optional venue and an affiliate-tagged URL from getShareUrl. shareEvent queries the package
 * manager three times: activities that view the event URL, activities that view a fixed site URL,
 * and plain-text send targets. It builds one labeled intent for each activity class it has not
 * seen yet and tags it with an IntentType. getCompatibleExtras filters and sorts these, and they
 * become the chooser's initial intents next to the native share intent.
 */
package com.callevik.attendee.common.utilities

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_SEND
import android.content.Intent.ACTION_VIEW
import android.content.Intent.EXTRA_INITIAL_INTENTS
import android.content.Intent.EXTRA_SUBJECT
import android.content.Intent.EXTRA_TEXT
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.attendee.R
import com.callevik.attendee.activities.SnapchatShareActivity
import com.callevik.common.utilities.serializedName
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.utilities.Tweak
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object EventShareUtils {

    /**
     * flags is assigned rather than added, so FLAG_ACTIVITY_NEW_TASK replaces any other flag;
     * getCompatibleIntent also uses this intent as the chooser's base.
     */
    @JvmStatic
    fun getShareEventIntent(context: Context, event: ShareableEvent): Intent {
        val content = event.toShareableContent(context)
        val subject = content.subject
        val body = content.body

        val sharingIntent = Intent(ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.flags = FLAG_ACTIVITY_NEW_TASK
        sharingIntent.putExtra(EXTRA_SUBJECT, subject)
        sharingIntent.putExtra(EXTRA_TEXT, body)
        return sharingIntent
    }

    /**
     * Sections are separated by blank lines, and the URL always comes last; with no date but a
     * venue, the body is the intro line, the location line, then the URL.
     */
    private fun ShareableEvent.toShareableContent(context: Context): ShareableContent {
        val venueDisplayAddress = venueDisplayAddress

        val subject = context.getString(R.string.event_detail_sharing_subject_line, name)

        val body = StringBuilder()
        body.append(context.getString(R.string.event_detail_sharing_body, name))
        // The date section is skipped when the date is null or blank, and the venue section only
        // when the address is null or empty.
        if (!displayDateTime.isNullOrBlank()) {
            body.append("\n\n")
            body.append(context.getString(R.string.event_detail_sharing_date, displayDateTime))
        }
        if (!TextUtils.isEmpty(venueDisplayAddress)) {
            body.append("\n\n")
            body.append(context.getString(R.string.event_detail_sharing_location, venueDisplayAddress))
        }
        body.append("\n\n")
        body.append(getShareUrl(url))

        return ShareableContent(subject, body.toString())
    }

    /**
     * url must parse as an http or https URL, or the !! throws; the default aff needs a non-null
     * serializedName. setQueryParameter replaces every existing aff value, so URLs with aff=x and
     * with no aff both end up with exactly one aff=<aff>.
     */
    @JvmStatic
    fun getShareUrl(url: String, aff: String = AffiliateCode.DEFAULT.serializedName!!): String {
        val affiliateUrl = url.toHttpUrlOrNull()!!.newBuilder()
        affiliateUrl.setQueryParameter("aff", aff)
        return affiliateUrl.toString()
    }

    /**
     * Converts via toShareableEvent and delegates to the overload below.
     */
    @JvmStatic
    fun shareEvent(activity: Activity, event: DestinationEvent) {
        shareEvent(activity, event.toShareableEvent(activity))
    }

    @JvmStatic
    fun shareEvent(activity: Activity, event: ShareableEvent) {
        val eventUrl = getShareUrl(event.url)
        val deeplinkUri = Uri.parse(eventUrl)
        // Holds activity class names, not package names; it dedupes across all three queries, so
        // an activity keeps the IntentType of the first query that found it.
        val packageNames = arrayListOf<String>()
        val extraIntents = arrayListOf<Pair<IntentType, Intent>>()

        val pm = activity.packageManager

        // Activities that resolve a view of the affiliate URL become MAIN_BROWSER entries.
        val queryParamsBrowserIntent = Intent(ACTION_VIEW, deeplinkUri)

        val urlApps = pm.queryIntentActivities(queryParamsBrowserIntent, 0)
        for (resInfo in urlApps) {
            val packageName = resInfo.activityInfo.packageName
            val name = resInfo.activityInfo.name

            // remove callevik, since that is a possibility
            if (TextUtils.equals(packageName, activity.packageName)) {
                continue
            }

            // all good, add it
            packageNames.add(name)

            // make the intents
            val intent = Intent(ACTION_VIEW, deeplinkUri)
            // An explicit component makes the chooser entry open exactly this activity; the icon
            // argument 0 means no custom icon resource.
            intent.component = ComponentName(packageName, resInfo.activityInfo.name)
            val label = resInfo.loadLabel(activity.packageManager)
            extraIntents.add(IntentType.MAIN_BROWSER to LabeledIntent(intent, packageName, label, 0))
        }

        // This fixed URI only serves to discover more view handlers; the intents built below still
        // open deeplinkUri.
        val simpleBrowserIntent = Intent(ACTION_VIEW, Uri.parse("https://www.callevik.com"))

        val simpleBrowserApps = pm.queryIntentActivities(simpleBrowserIntent, 0)
        for (resInfo in simpleBrowserApps) {
            val packageName = resInfo.activityInfo.packageName
            val name = resInfo.activityInfo.name

            // already got it
            if (packageNames.contains(name)) {
                continue
            }

            // all good, add it
            packageNames.add(name)

            // make the intents
            val intent = Intent(ACTION_VIEW, deeplinkUri)
            intent.component = ComponentName(packageName, resInfo.activityInfo.name)
            val label = resInfo.loadLabel(activity.packageManager)
            extraIntents.add(IntentType.SECONDARY_BROWSER to LabeledIntent(intent, packageName, label, 0))
        }

        // other apps - this should include snapchat
        val sendIntent = Intent(ACTION_SEND)
        sendIntent.type = "text/plain"

        val manager = activity.packageManager
        val resInfo = manager.queryIntentActivities(sendIntent, 0)
        for (i in resInfo.indices) {
            val info = resInfo[i]
            val packageName = info.activityInfo.packageName
            val className = info.activityInfo.name
            val label = info.loadLabel(activity.packageManager)

            // already got it
            if (packageNames.contains(className)) {
                continue
            }

            // all good, add it
            packageNames.add(className)

            // When the Tweak is on, Snapchat goes through the in-app SnapchatShareActivity with
            // the event id under "event"; other targets get only the name as subject and the URL
            // as text, not the full body.
            if (TextUtils.equals(packageName, "com.snapchat.android") && Tweak.SNAPCHAT.enabled(activity)) {
                val intent = Intent(activity, SnapchatShareActivity::class.java)
                intent.putExtra("event", event.id)
                // Unlike the other entries, this one keeps the target app's own icon resource.
                extraIntents.add(IntentType.SNAPCHAT to LabeledIntent(intent, packageName, label, info.iconResource))
            } else {
                val intent = Intent(ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(EXTRA_SUBJECT, event.name)
                intent.putExtra(EXTRA_TEXT, eventUrl)
                intent.component = ComponentName(packageName, info.activityInfo.name)
                extraIntents.add(IntentType.SHARE_TEXT to LabeledIntent(intent, packageName, label, 0))
            }
        }

        // The check runs before getCompatibleExtras filters, so above API 28 a list holding only
        // SHARE_TEXT entries still opens the chooser, with no initial intents.
        if (extraIntents.isNotEmpty()) {
            // then the native share intent
            val chooserIntent = Intent.createChooser(getCompatibleIntent(activity, event), eventUrl)

            // add the custom list
            chooserIntent.putExtra(EXTRA_INITIAL_INTENTS, getCompatibleExtras(extraIntents).toTypedArray())

            activity.startActivity(chooserIntent)
        }
    }

    /**
     * On API 28 and lower the MIME type is cleared to null; above that it stays text/plain.
     */
    private fun getCompatibleIntent(context: Context, event: ShareableEvent): Intent {
        val shareEventIntent = getShareEventIntent(context, event)

        if (Build.VERSION.SDK_INT <= 28) {
            shareEventIntent.type = null
        }

        return shareEventIntent
    }

    // Drops plain text share targets above API 28, then orders by intent type and label.
    fun getCompatibleExtras(extras: List<Pair<IntentType, Intent>>): List<Intent> {
        // Every Intent must be a LabeledIntent, or the cast throws. Example on API 30: [SHARE_TEXT
        // Mail, SECONDARY_BROWSER Beta, MAIN_BROWSER Zed, MAIN_BROWSER Alpha] becomes [Alpha, Zed,
        // Beta]. Labels compare as case-sensitive strings.
        return extras
            .filterNot { (type, _) -> Build.VERSION.SDK_INT > 28 && type == IntentType.SHARE_TEXT }
            .sortedWith(compareBy({ it.first.order }, { (it.second as LabeledIntent).nonLocalizedLabel.toString() }))
            .map { it.second }
    }

    /**
     * Lower order values sort first in getCompatibleExtras.
     */
    enum class IntentType(val order: Int) {
        MAIN_BROWSER(order = 1),
        SECONDARY_BROWSER(order = 2),
        SNAPCHAT(order = 3),
        SHARE_TEXT(order = 4),
    }

    private data class ShareableContent(val subject: String, val body: String)
}
