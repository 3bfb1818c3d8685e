package com.callevik.shared.ui

import com.callevik.legacy.components.ui.IStateLayout
import com.callevik.legacy.network.utilities.transport.ConnectionException

/**
 * Version of [IStateLayout] that's aware of how to handle [ConnectionException]'s in a
 * network-specific way.
 */
interface INetworkStateLayout : IStateLayout {
    /**
     * A null exception is handled like any other failure: the generic error with the retry action
     * if one is given.
     */
    fun showNetworkError(exception: ConnectionException?, onRetry: (() -> Unit)? = null)
}
