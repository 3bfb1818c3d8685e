/*
 * Stores one integer counter in app settings under a fixed key, read and written through the
 * application context.
 */
package com.callevik.attendee.legacy.organizer.repository

import android.content.Context
import com.callevik.legacy.common.utilities.SettingsUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class FollowDescriptionCountRepository @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Each get and set goes straight to SettingsUtils, and nothing is cached in this object.
     */
    var count: Int
        get() = SettingsUtils.getInteger(context, KEY)
        set(value) {
            SettingsUtils.setInteger(context, KEY, value)
        }

    companion object {
        private val KEY = SettingsUtils.IntegerKey.ORGANIZER_PROFILE_FOLLOW_DESCRIPTION_COUNT
    }
}
