/*
 * Wraps the on-share broadcast intent for a shareable in an immutable broadcast PendingIntent.
 */
package com.callevik.android.features.share.presentation.usecase

import android.app.PendingIntent
import android.content.Context
import com.callevik.android.features.share.domain.model.Shareable
import javax.inject.Inject

class GetShareSheetPendingIntent @Inject constructor(private val getOnShareIntent: GetOnShareIntent) {

    /**
     * With request code 0 and the same receiver component, every call matches the same
     * PendingIntent, because extras are ignored when matching. FLAG_UPDATE_CURRENT therefore
     * replaces its extras with those of the latest shareable.
     */
    private val onShareIntentFlags =
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    internal operator fun invoke(
        context: Context,
        shareable: Shareable,
        withSharingUserId: Boolean
    ): PendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        getOnShareIntent(
            context,
            shareable,
            withSharingUserId
        ),
        onShareIntentFlags
    )
}
