/*
 * Supplies remote tweaks as a SimpleCall built by firebaseList for the RemoteTweak type;
 * buildForInjection just calls the constructor with the given context.
 */
package com.callevik.attendee.legacy.network

import android.content.Context
import com.callevik.attendee.legacy.sync.models.RemoteTweak
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.shared.utilities.firebaseList

open class RemoteConfigService(
    private val context: Context,
) {
    companion object {
        fun buildForInjection(context: Context): RemoteConfigService {
            return RemoteConfigService(
                context,
            )
        }
    }

    fun getRemoteTweaks(): SimpleCall<List<RemoteTweak>> {
        return firebaseList(RemoteTweak::class.java)
    }
}
