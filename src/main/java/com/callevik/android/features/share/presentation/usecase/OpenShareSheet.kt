/*
 * Opens the system share sheet through an intermediate activity. A plain-text ACTION_SEND intent
 * is built from the share sheet info and wrapped in a chooser whose IntentSender is the on-share
 * PendingIntent, so the chosen target is reported back to the receiver. Optional per-package
 * replacement texts and initial targets are added to the chooser. ShareSheetActivity is then
 * started with both the chooser intent and the PendingIntent as extras.
 */
package com.callevik.android.features.share.presentation.usecase

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.callevik.android.features.share.presentation.ShareSheetActivity
import com.callevik.android.features.share.presentation.mapper.toBundle
import com.callevik.android.features.share.presentation.mapper.toIntent
import com.callevik.android.features.share.presentation.model.ShareSheetCustomTargets
import com.callevik.android.features.share.presentation.model.ShareSheetInfo
import com.callevik.android.features.share.presentation.model.ShareSheetTargetsCustomTexts
import com.callevik.android.features.share.presentation.model.ShareSheetTitle
import javax.inject.Inject

class OpenShareSheet @Inject constructor() {

    internal operator fun invoke(
        shareSheetInfo: ShareSheetInfo,
        onShareIntent: PendingIntent,
        context: Context
    ) {
        launchShareSheetActivity(
            context = context,
            openShareSheetIntent = shareSheetInfo.buildOpenShareSheetIntent(onShareIntent),
            onShareIntent = onShareIntent
        )
    }

    private fun ShareSheetInfo.buildOpenShareSheetIntent(onShareIntent: PendingIntent): Intent =
        Intent.createChooser(
            getShareIntent(),
            getShareSheetTitle(),
            onShareIntent.intentSender
        ).apply {
            // Applied to the chooser intent rather than the inner send intent, since these extras
            // are read by the chooser.
            addChooserExtras(targetsCustomTexts, initialTargets)
        }

    private fun ShareSheetInfo.getShareIntent(): Intent =
        Intent(Intent.ACTION_SEND)
            .apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
                // When a title is present it goes into the send intent as EXTRA_TITLE and is also
                // used as the chooser's title. NoTitle leaves the chooser title null.
                if (title is ShareSheetTitle.Title) {
                    putExtra(Intent.EXTRA_TITLE, title.value)
                }
                // The subject is added on every path, whatever its value.
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }

    private fun ShareSheetInfo.getShareSheetTitle(): String? =
        when (title) {
            is ShareSheetTitle.Title -> title.value
            is ShareSheetTitle.NoTitle -> null
        }

    private fun Intent.addExtraCustomTargets(initialTargets: ShareSheetCustomTargets) {
        // The chooser lists initial intents ahead of the resolved targets. With no custom targets
        // the extra is left out entirely.
        if (initialTargets is ShareSheetCustomTargets.CustomTargets) {
            putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                initialTargets.value.map { it.toIntent() }.toTypedArray()
            )
        }
    }

    private fun Intent.addChooserExtras(
        extraReplacementExtras: ShareSheetTargetsCustomTexts,
        extraInitialIntents: ShareSheetCustomTargets
    ) {
        addExtraReplacementExtras(extraReplacementExtras)
        addExtraCustomTargets(extraInitialIntents)
    }

    private fun Intent.addExtraReplacementExtras(extraReplacementExtras: ShareSheetTargetsCustomTexts) {
        // EXTRA_REPLACEMENT_EXTRAS holds a bundle of bundles keyed by target package name, so a
        // chosen app can receive different texts from the rest.
        if (extraReplacementExtras is ShareSheetTargetsCustomTexts.TargetsCustomTexts) {
            putExtra(
                Intent.EXTRA_REPLACEMENT_EXTRAS,
                extraReplacementExtras.value.toBundle()
            )
        }
    }

    private fun launchShareSheetActivity(
        context: Context,
        openShareSheetIntent: Intent,
        onShareIntent: PendingIntent
    ) {
        // These two keys must match the ones ShareSheetActivity reads to show the chooser and
        // forward the PendingIntent.
        context.startActivity(
            Intent(context, ShareSheetActivity::class.java).apply {
                putExtra("open_share_sheet_intent_key", openShareSheetIntent)
                putExtra("on_share_intent_key", onShareIntent)
            }
        )
    }
}
