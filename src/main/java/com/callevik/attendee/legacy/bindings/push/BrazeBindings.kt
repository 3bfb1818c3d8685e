package com.callevik.attendee.legacy.bindings.push

import android.content.Context
import com.callevik.attendee.R

/**
 * The key is read from the app's string resources, not from code.
 */
class BrazeBindings {
    /**
     * Provide Braze's API key
     */
    fun provideBrazeApiKey(appContext: Context): String =
        appContext.getString(R.string.braze_api_key)
}
