package com.callevik.shared.extensions

import android.os.Bundle

/**
 * Extracts the Uri params from a the DeepLinkActivity-child's arguments.
 * It will get access the bundle of uri params stored in the activity such as eid.
 * If the activity isn't started from a deep link, the bundle is expected to be null and safely return an empty map.
 */
fun Bundle?.extractUriParams(): Map<String, String> {
    // A null receiver or a missing nested bundle both yield an empty map.
    val bundle = this?.getBundle("fragment_uriparams") ?: return emptyMap()
    val uriParams = mutableMapOf<String, String>()
    // Non-string values, or keys mapped to null, come out as an empty string rather than being
    // dropped.
    bundle.keySet().forEach { uriParams[it] = bundle.getString(it, "") }
    return uriParams
}
