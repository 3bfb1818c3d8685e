/*
 * A closed set of states for when expressions; only NetworkError holds data, its
 * ConnectionException, so the other five are singleton objects.
 */
package com.callevik.shared.login.utils

import com.callevik.legacy.network.utilities.transport.ConnectionException

sealed class TosState {
    class NetworkError(val error: ConnectionException) : TosState()
    object NotNeeded : TosState()
    object Running : TosState()
    object Shown : TosState()
    object Accepted : TosState()
    object Denied : TosState()
}
