/*
 * Declares two BOOLEAN tweaks for networking, both targeting Target.Both and owned by
 * Team.Platform: logging of network calls, off by default, and certificate transparency checks on
 * connections, on by default.
 */
package com.callevik.android.configuration.tweaks

import com.callevik.android.configuration.tweaks.model.SupportedTypes
import com.callevik.android.configuration.tweaks.model.Tweak
import com.callevik.android.language.core.feature.Target
import com.callevik.android.language.core.feature.Team

val okHttpLogging = Tweak(
    key = "OkHttp Logging",
    description = "Log APIv3 network calls to logcat",
    target = Target.Both,
    team = Team.Platform,
    type = SupportedTypes.BOOLEAN,
    defaultValue = false
)

val certificateTransparency = Tweak(
    key = "Certificate transparency",
    description = "Run certificate transparency checks on all connections." +
        " Disable to make Charles work.",
    target = Target.Both,
    team = Team.Platform,
    type = SupportedTypes.BOOLEAN,
    defaultValue = true
)
