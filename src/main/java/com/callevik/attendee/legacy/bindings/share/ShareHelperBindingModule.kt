/*
 * Supplies Dagger with an EventShareHelper that hands each share request to EventShareUtils along
 * with the graph's Activity.
 */
package com.callevik.attendee.legacy.bindings.share

import android.app.Activity
import com.callevik.android.shared.presentation.share.EventShareHelper
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.attendee.legacy.common.utilities.EventShareUtils
import dagger.Module
import dagger.Provides

/**
 * Used to bind everything needed for the [EventShareHelper]
 */
@Module
class ShareHelperBindingModule {

    @Provides
    fun provideShareHelper(activity: Activity) = object : EventShareHelper {
        override fun shareEvent(shareableEvent: ShareableEvent) {
            EventShareUtils.shareEvent(activity, shareableEvent)
        }
    }
}
