/*
 * Supplies the network layer's NetworkTweaks values. The logging flag is read from the tweaks
 * store on each access, so a change takes effect on the next read. Timeout and cache size come
 * from integer resources, also read on each access.
 */
package com.callevik.shared.utilities

import android.content.Context
import com.callevik.android.configuration.tweaks.Tweaks
import com.callevik.android.configuration.tweaks.model.SupportedTypes
import com.callevik.android.configuration.tweaks.model.Tweak
import com.callevik.android.language.core.feature.Target
import com.callevik.android.language.core.feature.Team
import com.callevik.legacy.network.utilities.settings.NetworkTweaks
import com.callevik.shared.R

class ConcreteTweaks(
    private val context: Context,
    private val tweaks: Tweaks = getTweaks(context),
) : NetworkTweaks {
    /**
     * Defaults to enabled, so HTTP logging is on until the tweak is changed.
     */
    private val OkHttpLogging = Tweak(
        key = "OkHttp Logging",
        description = "Log APIv3 network calls to logcat",
        target = Target.Both,
        team = Team.Platform,
        type = SupportedTypes.BOOLEAN,
        defaultValue = true,
    )

    override val isHttpLoggingEnabled: Boolean
        get() = tweaks[OkHttpLogging].isEnabled

    override val timeoutInSeconds: Long
        get() = context.resources.getInteger(R.integer.okhttp_timeout_seconds).toLong()

    /**
     * The resource integer is widened to Long; its unit is whatever the okhttp_cache_size resource
     * holds.
     */
    override val cacheSize: Long
        get() = context.resources.getInteger(R.integer.okhttp_cache_size).toLong()
}
