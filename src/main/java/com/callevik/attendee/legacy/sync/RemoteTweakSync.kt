/*
 * Downloads remote tweaks in a background coroutine and merges them into the local remoteTweak
 * table. fetch allows one run at a time through alreadyFetching, executes the remote config call
 * and hands the list to updateRemoteTweaks, while connection failures are only logged.
 */
package com.callevik.attendee.legacy.sync

import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.sync.models.RemoteTweak
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.network.utilities.networking.StandaloneCoroutineScope
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

@Suppress("SimpleUnaryWrapper") // Suppress cause of suspendingNetworkCall
internal object RemoteTweakSync {
    private val alreadyFetching = AtomicBoolean(false)

    @Suppress("TooGenericExceptionCaught")
    fun fetch() {
        // Only the call that flips the flag from false to true starts a run, so calls made during
        // a run do nothing; while tests are running nothing is launched.
        if (alreadyFetching.compareAndSet(false, true) && !TestUtils.isRunningTests) {
            StandaloneCoroutineScope().launch {

                try {
                    val remoteTweaks = AttendeeComponent.component
                        .remoteConfigService
                        .getRemoteTweaks()
                        ?: throw RuntimeException(
                            "SimpleCall<${List::class.java.simpleName}> is null. Did you mock it properly? "
                        )

                    updateRemoteTweaks(suspendingNetworkCall { remoteTweaks.execute() })
                } catch (e: ConnectionException) {

                    ELog.e("error fetching remote tweaks ", e)
                } finally {
                    // Cleared in finally so a later fetch can run after a success or a thrown
                    // error.
                    alreadyFetching.set(false)
                }
            }
        }
    }

    private fun updateRemoteTweaks(remoteTweaks: List<RemoteTweak>) {
        val allRemoteTweaks = AttendeeRoom.instance.remoteTweakDao.getAll()
        // deleted or updated tweaks
        val updatedRemoteTweaks = allRemoteTweaks.map { tweak ->
            remoteTweaks.find { it.name == tweak.name }
                ?: tweak.copy(isDeleted = true)
        }
        // new tweaks
        val newRemoteTweaks = remoteTweaks
            .filter { tweak ->
                updatedRemoteTweaks.none { updatedTweak -> updatedTweak.name == tweak.name }
            }

        AttendeeRoom.instance.remoteTweakDao.insert(updatedRemoteTweaks)
        AttendeeRoom.instance.remoteTweakDao.insert(newRemoteTweaks)
    }
}
