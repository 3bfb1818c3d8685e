/*
 * Holds the process-wide NetworkTweaks. init stores a new instance in a volatile field, and a
 * later init replaces it. Reading instance before any init throws AssertionError.
 */
package com.callevik.legacy.network.utilities.settings

class CallevikNetwork(tweaks: NetworkTweaks) {

    var tweaks: NetworkTweaks = tweaks
        private set

    internal companion object {
        @Volatile
        private lateinit var shared: CallevikNetwork

        fun init(tweaks: NetworkTweaks) {
            shared = CallevikNetwork(tweaks)
        }

        val instance: CallevikNetwork
            get() {
                if (!::shared.isInitialized) {
                    throw AssertionError("Initialize the network library by calling \"init\" before using it.")
                }
                return shared
            }
    }
}
