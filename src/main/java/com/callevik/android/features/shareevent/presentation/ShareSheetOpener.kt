/*
 * Opens the system share chooser for an event from an Activity or a Fragment. Both public entry
 * points pass into one private invoke. That method asks the package manager for mail and SMS
 * handlers, builds a ShareInfo, then wraps a plain-text ACTION_SEND intent in a chooser. The base
 * intent carries the default URL. Replacement extras, keyed by package name, give each matching
 * app text with its own tagged URL. Any exception inside that shared path is caught, so on failure
 * no chooser appears.
 */
package com.callevik.android.features.shareevent.presentation

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.callevik.android.features.shareevent.presentation.model.DisplayDateTime
import com.callevik.android.features.shareevent.presentation.model.ShareInfo
import com.callevik.android.features.shareevent.presentation.model.ShareUrl
import com.callevik.android.features.shareevent.presentation.model.ShareableEvent
import com.callevik.shared.R
import javax.inject.Inject

class ShareSheetOpener @Inject constructor(
    private val findAppsHandlingIntent: FindAppsHandlingIntent,
    private val getShareInfo: GetShareInfo
) {
    operator fun invoke(event: ShareableEvent, activity: Activity) {
        activity.run {
            invoke(event, resources, packageManager) {
                startActivity(it)
            }
        }
    }

    operator fun invoke(event: ShareableEvent, fragment: Fragment) {
        fragment.run {
            // The fragment must be attached, because requireActivity throws otherwise, and this
            // call runs before the try block below.
            invoke(event, resources, requireActivity().packageManager) {
                startActivity(it)
            }
        }
    }

    private operator fun invoke(
        event: ShareableEvent,
        resources: Resources,
        packageManager: PackageManager,
        startActivity: (Intent) -> Unit
    ) {
        // Building the info and starting the chooser share one try block, so a failure in either
        // ends the call without a chooser.
        try {
            val shareInfo = buildShareInfo(event, packageManager)
            openShareSheet(shareInfo, resources, startActivity)
        } catch (e: Exception) {
            // Failures are ignored so sharing never blocks the client
        }
    }

    private fun buildShareInfo(event: ShareableEvent, packageManager: PackageManager): ShareInfo {
        // These SENDTO intents are only used to ask which apps handle email and SMS composition;
        // they are never launched.
        val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
        return getShareInfo(
            event,
            findAppsHandlingIntent(packageManager, mailIntent),
            findAppsHandlingIntent(packageManager, smsIntent)
        )
    }

    private fun openShareSheet(
        shareInfo: ShareInfo,
        resources: Resources,
        startActivity: (Intent) -> Unit
    ) {
        val mainIntent = Intent(Intent.ACTION_SEND)
        addOpenShareSheetExtras(mainIntent, shareInfo, resources)
        // Replacement extras must go on the chooser intent, not on the inner send intent, because
        // the chooser is the part that reads them.
        val intent = Intent.createChooser(mainIntent, shareInfo.title)
        buildExtraReplacementExtras(intent, shareInfo, resources)
        startActivity(intent)
    }

    private fun addOpenShareSheetExtras(
        intent: Intent,
        shareInfo: ShareInfo,
        resources: Resources
    ) {
        val body = resources.getString(R.string.event_detail_sharing_body, shareInfo.title)
        // The subject is formatted from the body, which already contains the title, so the title
        // reaches the subject through the body.
        val subject = resources.getString(R.string.event_detail_sharing_subject_line, body)
        intent.apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, buildExtraText(shareInfo, resources))
            putExtra(Intent.EXTRA_TITLE, body)
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
    }

    private fun buildExtraText(shareInfo: ShareInfo, resources: Resources): String {
        return composeIntentBody(
            shareInfo.title,
            shareInfo.defaultShareUrl,
            shareInfo.venue,
            shareInfo.displayDateTime,
            resources
        )
    }

    private fun buildExtraReplacementExtras(
        intent: Intent,
        shareInfo: ShareInfo,
        resources: Resources
    ): Intent {
        val replacementShortcuts = Bundle()
        // Each custom URL gets its own full text, which replaces the default text only when the
        // user picks the package named by its origin.
        shareInfo.customShareUrls.forEach { shareUrl ->
            val launcherPackageName = shareUrl.origin

            val extraText = composeIntentBody(
                shareInfo.title,
                shareUrl,
                shareInfo.venue,
                shareInfo.displayDateTime,
                resources
            )

            val nestedBundle = Bundle().apply {
                putString(Intent.EXTRA_TEXT, extraText)
            }

            // Entries are keyed by origin, so if two URLs share an origin, the one put later in
            // set iteration order overwrites the earlier one.
            replacementShortcuts.putBundle(launcherPackageName, nestedBundle)
        }
        return intent.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, replacementShortcuts)
    }

    private fun composeIntentBody(
        title: String,
        shareUrl: ShareUrl,
        venue: String,
        displayDateTime: DisplayDateTime,
        resources: Resources
    ): String {
        // Sections are joined by blank lines, and the URL always comes last; for example, a title
        // "Gig" with a date but an empty venue gives "Gig", a blank line, the date line, a blank
        // line, then the URL.
        return buildString {
            append(title)
            // The date line is left out entirely when the event has no display date.
            if (displayDateTime is DisplayDateTime.HasDateTime) {
                append("\n\n")
                append(
                    resources.getString(
                        R.string.event_detail_sharing_date,
                        displayDateTime.dateTime
                    )
                )
            }
            if (venue.isNotEmpty()) {
                append("\n\n")
                append(resources.getString(R.string.event_detail_sharing_location, venue))
            }
            append("\n\n")
            append(shareUrl.value)
        }
    }
}
