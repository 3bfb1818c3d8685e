package com.callevik.legacy.network.utilities.settings

/**
 * Settings the network library reads from the instance stored by CallevikNetwork.init.
 */
interface NetworkTweaks {
    val cacheSize: Long
    val timeoutInSeconds: Long
    val isHttpLoggingEnabled: Boolean
}
