/*
 * Wraps zone-id lookup so that ids the runtime cannot resolve still map to a ZoneId. of builds a
 * fresh instance with ZoneId.of as delegate and reads its lazy zone. On failure the id is looked
 * up in fallbackZones, whose TimezoneFallback picks a GMT-offset string by the current clock, and
 * that string goes back through the same delegate.
 */
package com.callevik.android.language.core.time

import java.time.ZoneId

/**
 * Resolves a zone id through [delegate]; if that fails, retries with a fixed GMT offset
 * for known zones, or with the original id otherwise.
 */
class ZoneIdCompat(
    private val id: String,
    private val delegate: (String) -> ZoneId,
) {

    /**
     * Computed once per instance on first read. runCatching catches any failure, but the retry is
     * not guarded, so its exception reaches the caller.
     */
    val zone by lazy {
        runCatching { delegate.invoke(id) }
            .getOrElse {
                // For example, Europe/Kyiv becomes GMT+03:00 inside the European summer window and
                // GMT+02:00 otherwise; an unlisted id is retried unchanged.
                val fallback = fallbackZones[id]?.get() ?: id
                delegate.invoke(fallback)
            }
    }

    companion object {

        private val DEFAULT: (String) -> ZoneId = { zoneId -> ZoneId.of(zoneId) }

        private val fallbackZones = mapOf(
            "America/Ciudad_Juarez" to TimezoneFallback("America/Ciudad_Juarez", "GMT-06:00", "GMT-07:00"),
            "America/Fort_Nelson" to TimezoneFallback("America/Fort_Nelson", "GMT-07:00"),
            "America/Nuuk" to TimezoneFallback("America/Nuuk", "GMT-02:00"),
            "America/Punta_Arenas" to TimezoneFallback("America/Punta_Arenas", "GMT-03:00"),
            "Asia/Atyrau" to TimezoneFallback("Asia/Atyrau", "GMT+05:00"),
            "Asia/Barnaul" to TimezoneFallback("Asia/Barnaul", "GMT+07:00"),
            "Asia/Famagusta" to TimezoneFallback("Asia/Famagusta", "GMT+02:00"),
            "Asia/Qostanay" to TimezoneFallback("Asia/Qostanay", "GMT+06:00"),
            "Asia/Tomsk" to TimezoneFallback("Asia/Tomsk", "GMT+07:00"),
            "Asia/Yangon" to TimezoneFallback("Asia/Yangon", "GMT+06:30"),
            "Europe/Astrakhan" to TimezoneFallback("Europe/Astrakhan", "GMT+04:00", "GMT+03:00"),
            "Europe/Kirov" to TimezoneFallback("Europe/Kirov", "GMT+04:00", "GMT+03:00"),
            "Europe/Kyiv" to TimezoneFallback("Europe/Kyiv", "GMT+03:00", "GMT+02:00"),
            "Europe/Saratov" to TimezoneFallback("Europe/Saratov", "GMT+04:00", "GMT+03:00"),
            "Europe/Ulyanovsk" to TimezoneFallback("Europe/Ulyanovsk", "GMT+04:00", "GMT+03:00"),
            "Pacific/Bougainville" to TimezoneFallback("Pacific/Bougainville", "GMT+11:00"),
            "Pacific/Kanton" to TimezoneFallback("Pacific/Kanton", "GMT+13:00"),
        )

        /**
         * Each call makes a new instance, so nothing is cached across calls.
         */
        fun of(id: String): ZoneId {
            return ZoneIdCompat(id, DEFAULT).zone
        }
    }
}
