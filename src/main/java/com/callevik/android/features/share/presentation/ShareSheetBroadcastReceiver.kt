/*
 * Turns a received broadcast into a share analytics event: the private Intent readers pull the id,
 * source, type and sharing-user flag from the extras, and onReceive passes them to
 * ShareAnalytics.trackOnShare. Hilt injects shareAnalytics inside super.onReceive, so that call
 * has to run before the field is read.
 */
package com.callevik.android.features.share.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.callevik.android.features.share.domain.usecase.ShareAnalytics
import com.callevik.android.features.share.presentation.model.OnShareIntentType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class ShareSheetBroadcastReceiver : Hilt_ShareSheetBroadcastReceiver() {
    @Inject
    lateinit var shareAnalytics: ShareAnalytics

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        val id = intent.getShareableId()
        val shareSource = intent.getShareSource()
        val type = intent.getShareType()
        val withUserId = intent.getWithSharingUserId()

        // Nothing is tracked if any of these three is null, and a type string that matches no enum
        // name exactly, such as lowercase "event", also ends up null.
        if (id != null && shareSource != null && type != null) {
            shareAnalytics.trackOnShare(shareSource, id, type, withUserId)
        }
    }

    private fun Intent.getShareableId(): String? = getExtras()?.getString(EXTRA_EVENT_ID)

    private fun Intent.getShareSource(): String? = getExtras()?.getString(EXTRA_SHARE_SOURCE)

    private fun Intent.getShareType(): OnShareIntentType? =
        getExtras()?.getString(EXTRA_SHARE_TYPE)?.let { typeString ->
            OnShareIntentType.values().firstOrNull { it.name == typeString }
        }

    /**
     * A missing extras bundle and a missing key both read as false.
     */
    private fun Intent.getWithSharingUserId(): Boolean =
        getExtras()?.getBoolean(EXTRA_WITH_SHARING_USER_ID) ?: false

    companion object {
        private const val EXTRA_EVENT_ID = "id"
        private const val EXTRA_SHARE_SOURCE = "share_source"
        private const val EXTRA_SHARE_TYPE = "type"
        private const val EXTRA_WITH_SHARING_USER_ID = "with_sharing_user_id"
    }
}
