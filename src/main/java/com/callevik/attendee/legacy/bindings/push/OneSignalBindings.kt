package com.callevik.attendee.legacy.bindings.push

import android.content.Context
import com.callevik.attendee.R

public class OneSignalBindings {

    /**
     * Reads the app id from string resources, so it depends on the resource set.
     */
    public fun provideOneSignalAppId(appContext: Context): String {
        return appContext.getString(R.string.one_signal_app_id)
    }
}
