package com.callevik.attendee.sync

import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.common.logs.ELog
import com.callevik.models.destination.RemoteTweak
import com.callevik.network.utilities.networking.StandaloneCoroutineScope
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * A very simple class that fetches all remote tweaks and stores them in the database.
 */
object RemoteTweakSync {

    private val alreadyFetching = AtomicBoolean(false)

    fun fetch() {
        // Only one fetch runs at a time; a call made while another is in flight returns
        // immediately instead of queueing.
        if (!alreadyFetching.compareAndSet(false, true)) {
            return
        }

        StandaloneCoroutineScope().launch {
            try {
                val remoteTweaks = AttendeeComponent.component.remoteConfigService.getRemoteTweaks()
                        ?: throw RuntimeException("SimpleCall<List> is null. Did you mock it properly? ")
                val result = suspendingNetworkCall(todo = { remoteTweaks.execute() })
                updateRemoteTweaks(result)
            } catch (e: ConnectionException) {
                ELog.e("error fetching remote tweaks ", e)
            } finally {
                // The flag is reset in finally so any failure, including exceptions not caught
                // above, still allows later fetches.
                alreadyFetching.set(false)
            }
        }
    }

    /**
     * Insert all remote tweaks into the database. Stored tweaks that are in the api results are
     * replaced by the api version; stored tweaks that are not in the api results are kept and
     * marked as synced.
     *
     * Api tweaks that are not stored yet are inserted as well.
     */
    internal fun updateRemoteTweaks(remoteTweaks: List<RemoteTweak>) {
        val currentRemoteTweaks = AttendeeRoom.instance.remoteTweakDao.all

        // Stored tweaks missing from the api results are kept with synced set to true; matching
        // ones are replaced wholesale by the api version.
        val updatedRemoteTweaks = currentRemoteTweaks.map { currentRemoteTweak ->
            remoteTweaks.firstOrNull { it.name == currentRemoteTweak.name } ?: currentRemoteTweak.copy(synced = true)
        }

        // Api tweaks with no stored counterpart. Example: stored {a, b}, api {b, c} gives updated
        // {a synced, b from api} and new {c}.
        val hardcodedTweaksToSave = remoteTweaks.filter { apiTweak ->
            updatedRemoteTweaks.none { it.name == apiTweak.name }
        }

        AttendeeRoom.instance.remoteTweakDao.insert(updatedRemoteTweaks)
        AttendeeRoom.instance.remoteTweakDao.insert(hardcodedTweaksToSave)
    }

}
