/*
 * Binds EventShareHelper to an adapter that routes share requests to EventShareUtils.
 */
package com.callevik.attendee.bindings.share

import android.app.Activity

import com.callevik.android.shared.presentation.share.EventShareHelper
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.attendee.common.utilities.EventShareUtils

import dagger.Module
import dagger.Provides

@Module
internal class ShareHelperBindingModule {

    @Provides
    fun provideShareHelper(activity: Activity): EventShareHelper {
        return object : EventShareHelper {
            override fun shareEvent(shareableEvent: ShareableEvent) {
                // Each helper keeps the Activity it was built with, and every share uses that
                // Activity together with the given event.
                EventShareUtils.shareEvent(activity, shareableEvent)
            }
        }
    }
}
