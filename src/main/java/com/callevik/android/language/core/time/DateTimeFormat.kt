package com.callevik.android.language.core.time

/* Localized full date-time pattern -> format joining both parts.
   Formats:
   %1$s is the date formatted string
   %2$s is the time formatted string
*/
val DATE_TIME_FORMAT_LOOKUP = mapOf(
    "h:mm:ss a zzzz ଠାରେ EEEE, MMMM d, y" to "%2\$s • %1\$s",
    "HH:mm:ss zzzz 'do' EEEE, d 'de' MMMM 'de' y" to "%2\$s • %1\$s",
    "HH:mm:ss zzzz EEEE, d MMMM, y" to "%2\$s • %1\$s",
    "a 'ga' h:mm:ss zzzz EEEE, MMMM d 'lia' y" to "%2\$s • %1\$s",
    "HH:mm:ss zzzz EEEE, MMMM d 'lia' y" to "%2\$s • %1\$s",
).withDefault { "%1\$s • %2\$s" }
