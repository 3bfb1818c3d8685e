/*
 * Runs a share from an activity. It reads the current profile's encrypted id, logs a share
 * attempt, builds the share sheet contents and the intent to send once a share happens, then opens
 * the sheet. The same nullable id sets both the analytics flag and whether links carry a sharing
 * user id, which keeps the two consistent.
 */
package com.callevik.android.features.share.presentation

import android.content.Context
import com.callevik.android.features.share.data.ProfileRepository
import com.callevik.android.features.share.domain.model.Shareable
import com.callevik.android.features.share.domain.usecase.ShareAnalytics
import com.callevik.android.features.share.presentation.usecase.GetShareSheetInfo
import com.callevik.android.features.share.presentation.usecase.GetShareSheetPendingIntent
import com.callevik.android.features.share.presentation.usecase.OpenShareSheet
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class Share @Inject internal constructor(
    @ActivityContext private val context: Context,
    private val getShareSheetPendingIntent: GetShareSheetPendingIntent,
    private val getShareSheetInfo: GetShareSheetInfo,
    private val openShareSheet: OpenShareSheet,
    private val profileRepository: ProfileRepository,
    private val shareAnalytics: ShareAnalytics,
) {

    operator fun invoke(
        shareable: Shareable,
    ) {
        // A null id still lets sharing go ahead: the links are built without a user id and the
        // flag is false.
        val sharingProfileId = profileRepository.getCurrentProfileEncryptedId()
        val withSharingUserId = sharingProfileId != null

        shareAnalytics.trackShareAttempt(shareable, withSharingUserId)

        val shareSheetInfo = getShareSheetInfo(
            shareable = shareable,
            sharingUserId = sharingProfileId,
            packageManager = context.packageManager,
            resources = context.resources,
            packageName = context.packageName,
        )

        val shareSheetPendingIntent = getShareSheetPendingIntent(
            context = context.applicationContext,
            shareable = shareable,
            withSharingUserId = withSharingUserId,
        )

        openShareSheet(shareSheetInfo, shareSheetPendingIntent, context)
    }
}
