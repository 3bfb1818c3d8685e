/*
 * Maps a locale's full time pattern, which has seconds and a long zone name (zzzz), to a
 * TimeFormat with four shorter patterns. Each pattern drops the seconds and turns zzzz into the
 * short zone z, and the oclock forms keep only the hour, the am/pm marker and literal text. For
 * example, "h:mm:ss a zzzz" gives "h a", "h:mm a", "h:mm a z" and "h a z". The constructor
 * arguments are positional, so each entry must list oclock, time, withTimezone and
 * oclockWithTimezone in that order; swapping two would misformat output without any error. A
 * lookup through getValue falls back to DEFAULT_TIME_FORMAT, while get returns null for an
 * unlisted key.
 */
package com.callevik.android.language.core.time

/**
 * Represents the time format (eg. combined with [ReadableDateFormat] to determine how whole date and time are represented)
 *
 * @property time e.g. `h:mm a`
 * @property withTimezone e.g. `h:mm a z`
 */
class TimeFormat(
    val oclock: String,
    val time: String,
    val withTimezone: String,
    val oclockWithTimezone: String
)

/**
 * Fallback that uses 24-hour, two-digit hours and has the same values as the "HH:mm:ss zzzz"
 * entry. It is private, so callers reach it only through TIME_FORMAT_LOOKUP.getValue with an
 * unlisted pattern.
 */
private val DEFAULT_TIME_FORMAT = TimeFormat(
    "HH",
    "HH:mm",
    "HH:mm z",
    "HH z"
)

// Keyed by the locale's FULL time pattern; unknown patterns resolve to DEFAULT_TIME_FORMAT
val TIME_FORMAT_LOOKUP: Map<String, TimeFormat> = mapOf(
    "HH:mm:ss zzzz" to TimeFormat(
        "HH",
        "HH:mm",
        "HH:mm z",
        "HH z",
    ),
    "H:mm:ss zzzz" to TimeFormat(
        "H",
        "H:mm",
        "H:mm z",
        "H z",
    ),
    "H นาฬิกา mm นาที ss วินาที zzzz" to TimeFormat(
        "H นาฬิกา",
        "H นาฬิกา mm นาที",
        "H นาฬิกา mm นาที z",
        "H นาฬิกา z",
    ),
    "h:mm:ss a zzzz" to TimeFormat(
        "h a",
        "h:mm a",
        "h:mm a z",
        "h a z",
    ),
    "a h:mm:ss zzzz" to TimeFormat(
        "a h",
        "a h:mm",
        "a h:mm z",
        "a h z",
    ),
    "zzzz ah:mm:ss" to TimeFormat(
        "ah",
        "ah:mm",
        "z ah:mm",
        "z ah",
    ),
    "ཆུ་ཚོད་ h སྐར་མ་ mm:ss a zzzz" to TimeFormat(
        "ཆུ་ཚོད་ h\u0f0b",
        "ཆུ་ཚོད་ h སྐར་མ་ mm",
        "ཆུ་ཚོད་ h སྐར་མ་ mm a z",
        "ཆུ་ཚོད་ h\u0f0b z",
    ),
    "zzzz h:mm:ss a" to TimeFormat(
        "h a",
        "h:mm a",
        "z h:mm a",
        "z h a",
    ),
    "H.mm.ss zzzz" to TimeFormat(
        "H",
        "H.mm",
        "H.mm z",
        "H z",
    ),
    "'kl'. HH:mm:ss zzzz" to TimeFormat(
        "'kl'. HH",
        "'kl'. HH:mm",
        "'kl'. HH:mm z",
        "'kl'. HH z",
    ),
    "hh:mm:ss a zzzz" to TimeFormat(
        "hh a",
        "hh:mm a",
        "hh:mm a z",
        "hh a z",
    ),
    "HH:mm:ss (zzzz)" to TimeFormat(
        "HH",
        "HH:mm",
        "HH:mm (z)",
        "HH (z)",
    ),
    "HH.mm.ss zzzz" to TimeFormat(
        "HH",
        "HH.mm",
        "HH.mm z",
        "HH z",
    ),
    "H:mm:ss (zzzz)" to TimeFormat(
        "H",
        "H:mm",
        "H:mm (z)",
        "H (z)",
    ),
    "ah:mm:ss [zzzz]" to TimeFormat(
        "ah",
        "ah:mm",
        "ah:mm [z]",
        "ah [z]",
    ),
    "zzzz HH:mm:ss" to TimeFormat(
        "HH",
        "HH:mm",
        "z HH:mm",
        "z HH",
    ),
    "H:mm:ss 'ч'. zzzz" to TimeFormat(
        "H",
        "H:mm",
        "H:mm 'ч'. z",
        "H z",
    ),
    "H ໂມງ m ນາທີ ss ວິນາທີ zzzz" to TimeFormat(
        "H ໂມງ",
        "H ໂມງ m ນາທີ",
        "H ໂມງ m ນາທີ z",
        "H ໂມງ z",
    ),
    "H 'h' mm 'min' ss 's' zzzz" to TimeFormat(
        "H 'h'",
        "H 'h' mm 'min'",
        "H 'h' mm 'min' z",
        "H 'h' z",
    ),
    "h:mm:ss a, zzzz" to TimeFormat(
        "h a",
        "h:mm a",
        "h:mm a, z",
        "h a z",
    ),
    "H-'a' 'horo' 'kaj' m:ss zzzz" to TimeFormat(
        "H",
        "H-'a' 'horo' 'kaj' m",
        "H-'a' 'horo' 'kaj' m z",
        "H z",
    ),
    "a 'ga' h:mm:ss zzzz" to TimeFormat(
        "a 'ga' h",
        "a 'ga' h:mm",
        "a 'ga' h:mm z",
        "a 'ga' h z",
    ),
    "a h.mm.ss zzzz" to TimeFormat(
        "a h",
        "a h.mm",
        "a h.mm z",
        "a h z",
    ),
    "H時mm分ss秒 zzzz" to TimeFormat(
        "H時",
        "H時mm分",
        "H時mm分 z",
        "H時 z",
    ),
    "a h시 m분 s초 zzzz" to TimeFormat(
        "a h시",
        "a h시 m분",
        "a h시 m분 z",
        "a h시 z",
    ),
    "HH:mm:ss, zzzz" to TimeFormat(
        "HH",
        "HH:mm",
        "HH:mm, z",
        "HH z",
    ),
    "HH.mm:ss 'h' zzzz" to TimeFormat(
        "HH",
        "HH.mm",
        "HH.mm 'h' z",
        "HH z",
    ),
    "HH 'h' mm 'min' ss 's' zzzz" to TimeFormat(
        "HH 'h'",
        "HH 'h' mm 'min'",
        "HH 'h' mm 'min' z",
        "HH 'h' z",
    ),
).withDefault { DEFAULT_TIME_FORMAT }
