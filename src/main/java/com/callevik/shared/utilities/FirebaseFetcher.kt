package com.callevik.shared.utilities

/**
 * Interface to easily fetch values from Firebase or any other Firebase-like service
 * to get string values by key.
 */
interface FirebaseFetcher {
    /**
     * Fetch string value by key.
     * @param [key] String representing the key of the value
     * @return [String] if exists mapping for the key, null otherwise
     */
    fun getString(key: String): String?
}
