package com.callevik.shared.utilities

import android.content.Context
import com.callevik.android.configuration.tweaks.Tweaks

/**
 * Only works when the application object implements TweaksProvider; any other application class
 * throws.
 */
internal val Context.tweaks: Tweaks
    get() = if (applicationContext is TweaksProvider) {
        (applicationContext as TweaksProvider).tweaks
    } else {
        throw UnsupportedOperationException("We haven't implemented how to fetch the tweaks from ${javaClass.simpleName}")
    }

/**
 * Function form of [tweaks] for callers outside this module's internal scope.
 */
@JvmName("tweaksOf")
fun Context.getTweaks(): Tweaks = tweaks
