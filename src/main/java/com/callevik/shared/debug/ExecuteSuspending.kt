package com.callevik.shared.debug

import com.callevik.legacy.network.utilities.retrofit.SimpleCall

/**
 * Run this [simpleCall][SimpleCall] in a suspending manner
 */
suspend inline fun <T> SimpleCall<T>.executeSuspending() = suspend {
    // execute() still blocks the calling thread; callers should be on a background dispatcher.
    execute()
}.invoke()
