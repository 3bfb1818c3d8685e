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
 * The application's tweaks (see [tweaks]).
 */
@JvmName("getTweaksOfContext")
fun Context.getTweaks(): Tweaks = tweaks

/**
 * Function form of [getTweaks] taking the context as argument.
 */
@JvmName("getTweaksOf")
fun getTweaks(context: Context): Tweaks = context.tweaks
