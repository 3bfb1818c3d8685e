/*
 * Builds an explicit broadcast intent aimed at ShareSheetBroadcastReceiver that records what was
 * shared. Its extras carry the shareable's id, its share source, a type string and whether the
 * sharing user id should be included.
 */
package com.callevik.android.features.share.presentation.usecase

import android.content.Context
import android.content.Intent
import com.callevik.android.features.share.domain.model.Shareable
import com.callevik.android.features.share.presentation.ShareSheetBroadcastReceiver
import com.callevik.android.features.share.presentation.model.OnShareIntentType
import javax.inject.Inject

class GetOnShareIntent @Inject constructor() {

    internal operator fun invoke(context: Context, shareable: Shareable, withSharingUserId: Boolean): Intent {
        return Intent(context, ShareSheetBroadcastReceiver::class.java).apply {
            putExtra("id", shareable.id)
            putExtra("share_source", shareable.shareSource)
            // Stored as the enum constant's name, so a reader can restore it with valueOf. Events
            // are split into suggested and plain by isSuggested.
            putExtra("type", shareable.getOnShareIntentType().name)
            putExtra("with_sharing_user_id", withSharingUserId)
        }
    }

    private fun Shareable.getOnShareIntentType(): OnShareIntentType = when (this) {
        is Shareable.Event -> if (isSuggested) OnShareIntentType.SUGGESTED_EVENT else OnShareIntentType.EVENT
        is Shareable.Organizer -> OnShareIntentType.ORGANIZER
        is Shareable.Collection -> OnShareIntentType.COLLECTION
    }
}
