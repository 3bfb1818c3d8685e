/*
 * Exposes remote configuration values as SimpleCall results, each loaded by the shared
 * firebaseList or firebaseObject helper. No method takes parameters, so the model class handed to
 * the helper is the only thing that decides which data is read and how it is parsed.
 */
package com.callevik.attendee.network

import android.content.Context
import com.callevik.attendee.models.CustomBannerRemoteConfig
import com.callevik.attendee.models.RemoteString
import com.callevik.models.destination.FeedInfoBanner
import com.callevik.models.destination.RemoteTweak
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.utilities.firebaseList
import com.callevik.shared.utilities.firebaseObject

open class RemoteConfigService(val context: Context) {

    @Throws(ConnectionException::class)
    open fun getRemoteTweaks(): SimpleCall<List<RemoteTweak>> {
        return firebaseList(RemoteTweak::class.java)
    }

    @Throws(ConnectionException::class)
    open fun getFeedInfoBanner(): SimpleCall<FeedInfoBanner?> {
        return firebaseObject(FeedInfoBanner::class.java)
    }

    @Throws(ConnectionException::class)
    open fun getDialogConfig(): SimpleCall<List<CustomBannerRemoteConfig>?> {
        return firebaseList(CustomBannerRemoteConfig::class.java)
    }

    @Throws(ConnectionException::class)
    open fun getRemoteStrings(): SimpleCall<List<RemoteString>> {
        return firebaseList(RemoteString::class.java)
    }

    companion object {
        fun buildForInjection(context: Context): RemoteConfigService {
            return RemoteConfigService(context)
        }
    }
}
