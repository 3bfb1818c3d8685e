/*
 * Turns a Locale into a language_COUNTRY string and falls back to "en_US", logging an error, when
 * the result is not two characters on each side.
 */
package com.callevik.android.pushnotifications.data

import com.callevik.platform.logger.Logger
import java.util.Locale

class LocaleResolver(private val logger: Logger) {
    fun resolve(
        locale: Locale = Locale.getDefault()
    ): String = ("${locale.language.lowercase(Locale.US)}_${locale.country.uppercase(Locale.US)}").let {
        // For example, a Locale with no country gives "en_", which fails the pattern. A
        // three-letter language code also fails it. Because \w also matches digits and
        // underscores, the check only tests lengths.
        if (!it.matches(Regex("\\w\\w_\\w\\w"))) {
            logger.e("LocaleResolver", "weird locale string $it for locale $locale", Exception())
            "en_US"
        } else {
            it
        }
    }

    companion object
}
