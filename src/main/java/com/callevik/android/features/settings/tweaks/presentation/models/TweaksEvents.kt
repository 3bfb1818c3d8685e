/*
 * Events the tweaks screen sends: fetch, set one key to a value, and reset.
 */
package com.callevik.android.features.settings.tweaks.presentation.models

import com.callevik.android.shared.presentation.Event

sealed class TweaksEvents : Event {
    object Fetch : TweaksEvents()
    class Set(val key: String, val value: String) : TweaksEvents() {
        /**
         * Stores a boolean as "true" or "false", so switch and text rows share one Set event.
         */
        constructor(key: String, value: Boolean) : this(key, value.toString())
    }
    object Reset : TweaksEvents()
}
