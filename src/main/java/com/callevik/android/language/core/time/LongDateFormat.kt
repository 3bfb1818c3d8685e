/*
 * Maps a locale's full written date pattern, used as the key, to a ReadableDateFormat holding four
 * shorter variants built from the same pattern letters. Each variant is derived by shortening EEEE
 * to EEE and MMMM to MMM, then dropping the weekday, the year or neither; quoted text stays
 * literal. For example, "EEEE, d MMMM y" gives short "d MMM", withWeekday "EEE, d MMM", withYear
 * "d MMM y" and full "EEE, d MMM y". The withDefault wrapper affects only getValue, which returns
 * DEFAULT_LONG_DATE_FORMAT for a missing key, while get or [] still return null. Because mapOf
 * keeps the last value for a repeated key, an entry such as "EEEE, d MMMM y", which is listed
 * twice, must be edited in both places.
 */
package com.callevik.android.language.core.time

/**
 * Fallback returned by LONG_DATE_FORMAT_LOOKUP.getValue for any unlisted pattern. It has the same
 * values as the "EEEE, MMMM d, y" entry, so unknown locales get month-before-day output such as
 * "EEE, MMM d, y".
 */
@Suppress("MaxLineLength")
internal val DEFAULT_LONG_DATE_FORMAT = ReadableDateFormat(
    short = "MMM d",
    withWeekday = "EEE, MMM d",
    withYear = "MMM d, y",
    full = "EEE, MMM d, y"
)

/**
 * Maps a locale's full date pattern to shorter readable variants; unknown patterns fall back to
 * [DEFAULT_LONG_DATE_FORMAT].
 */
@Suppress("MaxLineLength")
val LONG_DATE_FORMAT_LOOKUP: Map<String, ReadableDateFormat> = mapOf(
    "y MMMM d, EEEE" to ReadableDateFormat(
        short = "MMM d",
        withWeekday = "EEE, MMM d",
        withYear = "MMM d, y",
        full = "EEE, MMM d, y"
    ),
    "EEEE, d \u05D1MMMM y" to ReadableDateFormat(
        short = "d \u05D1MMM",
        withWeekday = "EEE, d \u05D1MMM",
        withYear = "d \u05D1MMM y",
        full = "EEE, d \u05D1MMM y"
    ),
    "EEEE\u0E17\u0E35\u0E48 d MMMM G y" to ReadableDateFormat(
        short = "d MMM",
        withWeekday = "EEE\u0E17\u0E35\u0E48 d MMM",
        withYear = "d MMM G y",
        full = "EEE\u0E17\u0E35\u0E48 d MMM G y"
    ),
    "d MMMM y EEEE" to ReadableDateFormat(
        short = "d MMM",
        withWeekday = "d MMM EEE",
        withYear = "d MMM y",
        full = "d MMM y, EEE"
    ),
    "EEEE\u1363 dd MMMM \u1218\u12D3\u120D\u1272 y G" to ReadableDateFormat(
        short = "dd MMM",
        withWeekday = "EEE\u1363 dd MMM",
        withYear = "dd MMM \u1218\u12D3\u120D\u1272 y",
        full = "EEE\u1363 dd MMM \u1218\u12D3\u120D\u1272 y G"
    ),
    "EEEE, d MMMM, y" to ReadableDateFormat(
        short = "MMM d",
        withWeekday = "EEE, MMM d",
        withYear = "MMM d, y",
        full = "EEE, MMM d, y"
    ),
    "EEEE, y. \'gada\' d. MMMM" to ReadableDateFormat(
        short = "d. MMM",
        withWeekday = "EEE, d. MMM",
        withYear = "y. \'gada\' d. MMM",
        full = "EEE, y. \'gada\' d. MMM"
    ),
    "EEEE, d MMMM y" to ReadableDateFormat(
        short = "d MMM",
        withWeekday = "EEE, d MMM",
        withYear = "d MMM y",
        full = "EEE, d MMM y"
    ),
    "y\u5E74M\u6708d\u65E5EEEE" to ReadableDateFormat(
        short = "M\u6708d\u65E5",
        withWeekday = "M\u6708d\u65E5 EEE",
        withYear = "M\u6708d\u65E5 y",
        full = "y\u5E74M\u6708d\u65E5 EEE"
    ),
    "EEEE dd MMMM y" to ReadableDateFormat(
        short = "dd MMM",
        withWeekday = "EEE dd MMM",
        withYear = "dd MMM y",
        full = "EEE dd MMM y"
    ),
    "EEEE, d \'de\' MMMM \'de\' y" to ReadableDateFormat(
        short = "d \'de\' MMM",
        withWeekday = "EEE, d \'de\' MMM",
        withYear = "d \'de\' MMM \'de\' y",
        full = "EEE, d \'de\' MMM \'de\' y"
    ),
    "EEEE, \u0F66\u0FA4\u0FB1\u0F72\u0F0B\u0F63\u0F7C\u0F0By MMMM \u0F5A\u0F7A\u0F66\u0F0Bdd" to ReadableDateFormat(
        short = "MMM \u0F5A\u0F7A\u0F66\u0F0Bdd",
        withWeekday = "EEE, MMM \u0F5A\u0F7A\u0F66\u0F0Bdd",
        withYear = "MMM \u0F5A\u0F7A\u0F66\u0F0Bdd, y",
        full = "EEE, \u0F66\u0FA4\u0FB1\u0F72\u0F0B\u0F63\u0F7C\u0F0By MMM \u0F5A\u0F7A\u0F66\u0F0Bdd"
    ),
    "MMMM d, y, EEEE" to ReadableDateFormat(
        short = "MMM d",
        withWeekday = "EEE, MMM d",
        withYear = "MMM d, y",
        full = "MMM d, y, EEE"
    ),
    "EEEE, d\u05D8\u05DF MMMM y" to ReadableDateFormat(
        short = "d\u05D8\u05DF MMM",
        withWeekday = "EEE, d\u05D8\u05DF MMM",
        withYear = "d\u05D8\u05DF MMM y",
        full = "EEE, d\u05D8\u05DF MMM y"
    ),
    "EEEE, d. MMMM y." to ReadableDateFormat(
        short = "d. MMM",
        withWeekday = "EEE, d. MMM",
        withYear = "d. MMM y",
        full = "EEE, d. MMM y."
    ),
    "EEEE, d. MMMM y" to ReadableDateFormat(
        short = "d. MMM",
        withWeekday = "EEE, d. MMM",
        withYear = "d. MMM y",
        full = "EEE, d. MMM y"
    ),
    "EEEE\u060C d MMMM y" to ReadableDateFormat(
        short = "d MMM",
        withWeekday = "EEE\u060C d MMM",
        withYear = "d MMM y",
        full = "EEE\u060C d MMM y"
    ),
    "EEEE d. MMMM y" to ReadableDateFormat(
        short = "d. MMM",
        withWeekday = "EEE d. MMM",
        withYear = "d. MMM y",
        full = "EEE d. MMM y"
    ),
    "EEEE d MMMM y" to ReadableDateFormat(
        short = "d MMM",
        withWeekday = "EEE d MMM",
        withYear = "d MMM y",
        full = "EEE d MMM y"
    ),
    "cccc, MMMM d. y" to ReadableDateFormat(
        short = "MMM d",
        withWeekday = "cccc, MMM d.",
        withYear = "MMM d. y",
        full = "cccc, MMM d. y"
    ),
    "EEEE, dd. MMMM y." to ReadableDateFormat(
        short = "dd. MMM",
        withWeekday = "EEE, dd. MMM",
        withYear = "dd. MMM y",
        full = "EEE, dd. MMM y."
    ),
    "EEEE, d MMMM, y \'\u0430\u0437\'" to ReadableDateFormat(
        short = "d MMM",
        withWeekday = "EEE, d MMM",
        withYear = "d MMM, y \'\u0430\u0437\'",
        full = "EEE, d MMM, y \'\u0430\u0437\'"
    ),
    "EEEE, d MMMM y" to ReadableDateFormat(
        short = "d MMM",
        withWeekday = "EEE, d MMM",
        withYear = "d MMM y",
        full = "EEE, d MMM y"
    ),
    "EEEE, MMMM d, y" to ReadableDateFormat(
        short = "MMM d",
        withWeekday = "EEE, MMM d",
        withYear = "MMM d, y",
        full = "EEE, MMM d, y"
    ),
    "EEEE, MMMM dd, y" to ReadableDateFormat(
        short = "MMM dd",
        withWeekday = "EEE, MMM dd",
        withYear = "MMM dd, y",
        full = "EEE, MMM dd, y"
    ),
    "y \u0569. MMMM d, EEEE" to ReadableDateFormat(
        short = "MMM d",
        withWeekday = "MMM d, EEE",
        withYear = "MMM d, y \u0569.",
        full = "y \u0569. MMM d, EEE"
    ),
    "y(\'e\')\'ko\' MMMM\'ren\' d(\'a\'), EEEE" to ReadableDateFormat(
        short = "MMM\'ren\' d(\'a\')",
        withWeekday = "EEE, MMM\'ren\' d(\'a\')",
        withYear = "y(\'e\')\'ko\' MMM\'ren\' d(\'a\')",
        full = "y(\'e\')\'ko\' MMM\'ren\' d(\'a\'), EEE"
    ),
    "EEEE, d MMMM y \'\u0433\'." to ReadableDateFormat(
        short = "d MMM",
        withWeekday = "EEE, d MMM",
        withYear = "d MMM y \'\u0433\'.",
        full = "EEE, d MMM y \'\u0433\'."
    ),
    "d MMMM y, EEEE" to ReadableDateFormat(
        short = "d MMM",
        withWeekday = "d MMM, EEE",
        withYear = "d MMM y",
        full = "d MMM y, EEE"
    ),
    "y \'\u0436\'. d MMMM, EEEE" to ReadableDateFormat(
        short = "d MMM",
        withWeekday = "MMM d",
        withYear = "y \'\u0436\'. d MMM",
        full = "y \'\u0436\'. d MMM, EEE"
    ),
    "EEEE , \'ly\u025B\'\u030C\u02BC d \'na\' MMMM, y" to ReadableDateFormat(
        short = "\'ly\u025B\'\u030C\u02BC d \'na\' MMM",
        withWeekday = "EEE , \'ly\u025B\'\u030C\u02BC d \'na\' MMM",
        withYear = "\'ly\u025B\'\u030C\u02BC d \'na\' MMM, y",
        full = "EEE , \'ly\u025B\'\u030C\u02BC d \'na\' MMM, y"
    ),
    "EEEE \u062F y \u062F MMMM d" to ReadableDateFormat(
        short = "MMM d",
        withWeekday = "EEE, MMM d",
        withYear = "MMM d, y",
        full = "EEE, d MMM y"
    ),
    "y MMMM\u0F60\u0F72\u0F0B\u0F5A\u0F7A\u0F66\u0F0Bd, EEEE" to ReadableDateFormat(
        short = "MMM\u0F60\u0F72\u0F0B\u0F5A\u0F7A\u0F66\u0F0Bd",
        withWeekday = "EEE, MMM\u0F60\u0F72\u0F0B\u0F5A\u0F7A\u0F66\u0F0Bd",
        withYear = "MMM\u0F60\u0F72\u0F0B\u0F5A\u0F7A\u0F66\u0F0Bd, y",
        full = "y MMM\u0F60\u0F72\u0F0B\u0F5A\u0F7A\u0F66\u0F0Bd, EEE"
    ),
    "d MMMM, y \'\u0435\u043B\', EEEE" to ReadableDateFormat(
        short = "d MMM",
        withWeekday = "MMM d",
        withYear = "d MMM, y \'\u0435\u043B\'",
        full = "d MMM, y \'\u0435\u043B\', EEE"
    ),
    "y\u5E74M\u6708d\u65E5 EEEE" to ReadableDateFormat(
        short = "M\u6708d\u65E5",
        withWeekday = "EEE, M\u6708d\u65E5",
        withYear = "M\u6708d\u65E5, y",
        full = "y\u5E74M\u6708d\u65E5 EEE"
    ),
    "EEEE, y MMMM d" to ReadableDateFormat(
        short = "MMM d",
        withWeekday = "EEE, MMM d",
        withYear = "MMM d, y",
        full = "EEE, y MMM d"
    )
).withDefault { DEFAULT_LONG_DATE_FORMAT }
